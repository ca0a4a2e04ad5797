package map.model

import com.google.android.gms.maps.model.LatLng

/**
 * Unlike RouteModel, this has no polyline and its localId is never null.
 */
data class RouteSmallModel(
    val localId: Long,
    val distanceInMeter: Double,
    val isPolylineEditor: Boolean,
    val coordinates: List<LatLng>,
    val isFavorite: Boolean
)
