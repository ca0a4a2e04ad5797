package app.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import map.model.AppTheme

class SaveAppThemeLambda(
    private val viewModel: SettingsViewModel,
    private val theme: AppTheme,
) {
    suspend fun run() {
        // Stores the enum name, which SettingsViewModel parses back with AppTheme.valueOf.
        viewModel.preferencesRepo.setStringPref("pref_app_theme", theme.name)
    }
}

/** The settings event's job: saves the choice in the view model's scope ([completion] is unused). */
@Suppress("UNUSED_PARAMETER")
fun UpdateThemeJob(viewModel: SettingsViewModel, value: AppTheme, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { SaveAppThemeLambda(viewModel, value).run() }
