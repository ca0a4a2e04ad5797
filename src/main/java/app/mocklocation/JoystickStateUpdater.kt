/*
 * Derives the joystick UI flags from the map UI state: whether the joystick is shown, and whether
 * it is in its first-time state.
 */
package app.mocklocation

import app.task.MutableState
import map.model.JoystickSetting
import map.model.MockType

class JoystickStateUpdater(
    private val uiState: MapUiState,
    private val joystickEnabledFlow: MutableState<Boolean>,
    private val firstTimeFlow: MutableState<Boolean>
) {
    fun run() {
        val joystickMode = uiState.mockTypeInService == MockType.Joystick
        // The joystick is enabled only in joystick mode with setting Enable or FirstTime; any
        // other mode or setting gives false.
        joystickEnabledFlow.value = joystickMode &&
            (uiState.overlapsJoystickState == JoystickSetting.Enable ||
                uiState.overlapsJoystickState == JoystickSetting.FirstTime)
        // This ignores the mock type, so it can be true while the joystick itself is disabled.
        firstTimeFlow.value = uiState.overlapsJoystickState == JoystickSetting.FirstTime
    }
}
