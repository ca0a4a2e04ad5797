package app.mocklocation

import map.model.MockLocation
import map.model.PlaceResult

class RefreshLambda(private val event: PlaceResult, private val viewModel: MockLocationViewModel) {

    suspend operator fun invoke() {
        // event.data must be a MockLocation.
        val currentRoute = event.data as MockLocation
        val place = viewModel.preferencesRepo.loadSettings().lastMockLocation
        // Only store the location if it still matches the saved one
        if (place.latitude == currentRoute.latitude && place.longitude == currentRoute.longitude) {
            val route = event.data as MockLocation
            // Coordinates are equal, so the stored entry is overwritten with the result's
            // location.
            viewModel.preferencesRepo.saveLastMockLocation(route)
        }
        // Either way the address is known, so the loading state ends.
        while (true) {
            val cur = viewModel.uiState.value
            val new = cur.copy(stateFetchingAddressSinglePoint = null)
            if (viewModel.uiState.compareAndSet(cur, new)) break
        }
    }
}
