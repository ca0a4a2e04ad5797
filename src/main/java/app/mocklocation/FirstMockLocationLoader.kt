package app.mocklocation

class FirstMockLocationLoader(private val viewModel: MapViewModel) {

    suspend fun load() {
        // isFirstMock comes from the stored preference, with true passed as its default.
        viewModel.isFirstMock =
            viewModel.preferencesRepo.getBooleanPref("pref_first_mock_location", true)
    }
}
