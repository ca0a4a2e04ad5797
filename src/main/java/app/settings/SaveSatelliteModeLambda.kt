package app.settings

class SaveSatelliteModeLambda(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        // Written under a fixed key, so any reader must use the same string.
        viewModel.preferencesRepo.setBooleanPref("pref_show_satellite_mode_on_map", enabled)
    }
}
