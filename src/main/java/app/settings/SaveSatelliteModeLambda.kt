package app.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveSatelliteModeLambda(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        // Written under a fixed key, so any reader must use the same string.
        viewModel.preferencesRepo.setBooleanPref("pref_show_satellite_mode_on_map", enabled)
    }
}

/** The settings event's job: saves the choice in the view model's scope ([completion] is unused). */
@Suppress("UNUSED_PARAMETER")
fun UpdateSatelliteJob(viewModel: SettingsViewModel, value: Boolean, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { SaveSatelliteModeLambda(viewModel, value).run() }
