package providers

import com.google.maps.android.compose.CameraPositionState

/** `rememberCameraPositionState`'s initial state: a new camera state that [init] sets up. */
class InitialCamera(private val init: Function1<*, *>, private val kind: Int) : () -> CameraPositionState {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): CameraPositionState = CameraPositionState().apply { (init as (CameraPositionState) -> Unit)(this) }
}
