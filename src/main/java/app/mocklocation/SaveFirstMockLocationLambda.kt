/*
 * Writes false to the first mock location boolean preference, and nothing in this code sets it
 * back to true.
 */
package app.mocklocation

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveFirstMockLocation(viewModel: MapViewModel) {
    viewModel.preferencesRepo.setBooleanPref(
        key = "pref_first_mock_location",
        value = false
    )
}
