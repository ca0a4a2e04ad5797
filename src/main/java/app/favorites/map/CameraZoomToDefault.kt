/*
 * Animates the camera to target at a fixed zoom of 12, with tilt and bearing reset to 0. Unlike
 * CameraMoveToTarget, it ignores the current zoom.
 */
package app.favorites.map

import app.camera.FlowHolder
import app.camera.animateCamera
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

internal class CameraZoomToDefault(
    private val map: FlowHolder,
    private val target: LatLng,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Failures are printed and swallowed, so an Exception thrown here does not reach the
        // coroutine running this block.
        try {
            val cameraUpdate = w1_2.H(
                CameraPosition(
                    target,
                    12f,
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
