/*
 * Animates the camera to centre on target while keeping the map's current zoom. The CameraPosition
 * is passed through w1_2.H before animateCamera, and any Exception is printed and swallowed.
 */
package app.favorites.map

import app.camera.FlowHolder
import app.camera.animateCamera
import app.camera.cameraState
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

internal class CameraMoveToTarget(
    private val map: FlowHolder,
    private val target: LatLng,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            // The zoom is read first so the user's zoom level survives the move. Tilt and bearing
            // are reset to 0 in the position below.
            val currentZoom = map.cameraState().zoom
            val cameraUpdate = w1_2.H(
                CameraPosition(
                    target,
                    currentZoom,
                    0f,
                    0f
                )
            )
            map.animateCamera(cameraUpdate, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
