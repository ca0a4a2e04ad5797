package app.settings

class SaveImperialUnitLambda(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        // Written under a fixed key, so any reader must use the same string.
        viewModel.preferencesRepo.setBooleanPref("pref_imperial_unit", enabled)
    }
}
