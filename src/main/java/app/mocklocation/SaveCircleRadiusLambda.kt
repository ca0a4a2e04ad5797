/*
 * Returns a coroutine block that saves a CircleRadiusUpdate's radius name as the circle-radius
 * string preference.
 */
package app.mocklocation

import kotlinx.coroutines.CoroutineScope

internal fun SaveCircleRadiusLambda(
    viewModel: MapViewModel,
    params: PreferenceUpdate,
): suspend CoroutineScope.() -> Unit = {
    viewModel.preferencesRepo.setStringPref(
        "pref_circle_radius",
        (params as CircleRadiusUpdate).radius.name
    )
}
