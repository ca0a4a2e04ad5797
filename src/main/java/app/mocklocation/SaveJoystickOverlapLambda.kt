/*
 * Stores the toggle's checked state as the joystick overlap boolean preference.
 */
package app.mocklocation

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveJoystickOverlap(viewModel: MapViewModel, event: JoystickOverlaysToggled) {
    (viewModel.preferencesRepo::setBooleanPref)("pref_is_enable_joystick_overlap", event.isChecked)
}
