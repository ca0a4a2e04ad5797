/*
 * Animates the map camera to take in the route's polyline. Each point is added to a BoundsBuilder,
 * and the built result goes through w1_2.I with 600 before animateCamera.
 */
package app.favorites.map

import app.camera.FlowHolder
import app.camera.animateCamera
import app.geo.BoundsBuilder
import com.google.android.gms.internal.measurement.w1_2
import kotlinx.coroutines.CoroutineScope
import map.model.MapCenter

internal class CameraFitBounds(
    private val route: MapCenter,
    private val map: FlowHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Any Exception from building the bounds or starting the animation is printed and
        // swallowed, so it never reaches the coroutine running this block.
        try {
            val boundsBuilder = BoundsBuilder()
            for (point in route.polyline) {
                boundsBuilder.include(point)
            }
            val update = w1_2.I(boundsBuilder.build(), 600)
            map.animateCamera(update, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
