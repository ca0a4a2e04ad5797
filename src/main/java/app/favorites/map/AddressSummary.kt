package app.favorites.map

import app.camera.FlowHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import map.model.CameraCommandType
import map.model.MapCenter

/**
 * The map's camera, as [CameraCallbackInvoker] hands it to the map's caller: each command moves
 * [map] from [scope] (a new point keeps the zoom, a new tab zooms to 12, a route is framed whole).
 * [kind] is the merged lambda's case; 0 is the only one.
 */
class AddressSummary(private val scope: CoroutineScope, private val map: FlowHolder, private val kind: Int) : (MapCenter) -> Unit {
    override fun invoke(center: MapCenter) {
        val target = center.location
        when (center.type) {
            CameraCommandType.CenterOnLocation -> if (target != null) scope.launch(block = CameraMoveToTarget(map, target))
            CameraCommandType.CenterOnLocationWithZoom -> if (target != null) scope.launch(block = CameraZoomToDefault(map, target))
            CameraCommandType.CenterOnPolyline -> scope.launch(block = CameraFitBounds(center, map))
        }
    }
}
