/*
 * Stores the name string of the event's maxSpeed under the joystick max speed string preference
 * key.
 */
package app.mocklocation

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveJoystickMaxSpeed(viewModel: MapViewModel, event: OnChangeJoystickMaxSpeed) {
    (viewModel.preferencesRepo::setStringPref)("pref_joystick_max_speed", event.maxSpeed.name)
}
