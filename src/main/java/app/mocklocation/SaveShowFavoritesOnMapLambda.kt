/*
 * Returns a coroutine block that saves a BooleanValue update as the show-favorites-on-map boolean
 * preference.
 */
package app.mocklocation

import kotlinx.coroutines.CoroutineScope

internal fun SaveShowFavoritesOnMapLambda(
    viewModel: MapViewModel,
    params: PreferenceUpdate,
): suspend CoroutineScope.() -> Unit = {
    viewModel.preferencesRepo.setBooleanPref(
        "pref_show_favorites_on_map",
        (params as BooleanValue).value
    )
}
