package app.settings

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
