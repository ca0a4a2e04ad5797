package app.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveImperialUnitLambda(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        // Written under a fixed key, so any reader must use the same string.
        viewModel.preferencesRepo.setBooleanPref("pref_imperial_unit", enabled)
    }
}

/** The settings event's job: saves the choice in the view model's scope ([completion] is unused). */
@Suppress("UNUSED_PARAMETER")
fun UpdateImperialJob(viewModel: SettingsViewModel, value: Boolean, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { SaveImperialUnitLambda(viewModel, value).run() }
