/*
 * Builds a coroutine action that converts each stop to a LatLng and asks the map to fit that
 * polyline. It does nothing with fewer than two stops or no map callback.
 */
package app.route

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import map.model.CameraCommandType
import map.model.MapCenter

fun CenterOnPolylineAction(
    state: BrideNiaState,
    onMapEvent: ((MapCenter) -> Unit)?,
): suspend CoroutineScope.() -> Unit = {
    val currentState = state
    if (currentState.coordinates.size >= 2 && onMapEvent != null) {
        val latLngPoints =
            currentState.coordinates.map {
                LatLng(
                    it.latitude,
                    it.longitude,
                )
            }
        onMapEvent.invoke(
            MapCenter(
                type = CameraCommandType.CenterOnPolyline,
                polyline = latLngPoints,
            ),
        )
    }
}
