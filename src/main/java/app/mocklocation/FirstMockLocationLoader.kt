package app.mocklocation

class FirstMockLocationLoader(private val viewModel: MapViewModel) {

    suspend fun load() {
        // isStarted comes from the stored preference, with true passed as its default.
        viewModel.isStarted =
            viewModel.preferencesRepo.getBooleanPref("pref_first_mock_location", true)
    }
}
