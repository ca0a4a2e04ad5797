package app.camera

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState

/** maps-compose's camera state, as the map's camera effects name it. */
typealias FlowHolder = CameraPositionState

/** Where the camera is now. */
fun FlowHolder.cameraState(): CameraPosition = position

/** Animates the camera by [update] over [durationMs]; it runs once the map is there. */
suspend fun FlowHolder.animateCamera(update: CameraUpdate, durationMs: Int) = animate(update, durationMs)
