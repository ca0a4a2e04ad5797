package map.model

/** What a MapCenter command asks of the map camera. */
enum class CameraCommandType {
    CenterOnLocation,
    CenterOnLocationWithZoom,
    CenterOnPolyline,
}
