/*
 * Stores the name string of the event's maxSpeed under the circle max speed string preference key.
 */
package app.mocklocation

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveCircleMaxSpeed(viewModel: MapViewModel, event: OnChangeCircleMaxSpeed) {
    (viewModel.preferencesRepo::setStringPref)("pref_circle_max_speed", event.maxSpeed.name)
}
