package flow

import com.google.maps.android.compose.CameraPositionState

/** maps-compose's camera state, made as `rememberCameraPositionState` makes its initial one. */
object FlowHolderFactory {
    @JvmStatic
    fun create() = CameraPositionState()
}
