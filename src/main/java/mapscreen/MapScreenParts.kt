package mapscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.location.ui.MapUiHelpers
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberMarkerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Reports the map's moving flag to [onMovingChange] each time it flips. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun MovingEffect(cameraState: CameraPositionState, continuation: Continuation<*>?, onMovingChange: Function1<*, *>): suspend CoroutineScope.() -> Unit =
    { (onMovingChange as (Boolean) -> Unit)(cameraState.isMoving) }

/** Copies the route's coordinates into the points the map draws. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CoordinatesEffect(points: MutableState<Any?>, coordinates: List<*>, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { points.value = coordinates.filterIsInstance<LatLng>() }

/** Hands [onCameraChange] a setter that moves the camera from [scope]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CameraEffect(
    onCameraChange: Function1<*, *>, scope: CoroutineScope, cameraState: CameraPositionState, continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    (onCameraChange as (((CameraPosition) -> Unit) -> Unit)).invoke { position -> scope.launch { cameraState.position = position } }
}

/** The map's content: a marker at each place and the route's line through the points. */
class MapContent(private val places: List<*>, private val points: MutableState<Any?>, private val coordinates: List<*>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

    private val content: @Composable () -> Unit = {
        places.filterIsInstance<LatLng>().forEach { Marker(state = rememberMarkerState(position = it)) }
        val line = points.value as List<LatLng>
        if (line.isNotEmpty()) Polyline(points = line)
    }
}

/** [MapUiHelpers.MapWithMarkers]' restart. */
class MapRestart(
    private val satellite: Boolean, private val coordinates: List<*>, private val places: List<*>, private val onCameraChange: Function1<*, *>,
    private val showCenterPin: Boolean, private val onMovingChange: Function1<*, *>, private val modifier: Modifier, private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = MapUiHelpers.MapWithMarkers(
        satellite, coordinates, places, onCameraChange, showCenterPin, onMovingChange, modifier, composer, updateChangedFlags(changed or 1), defaults,
    )
}
