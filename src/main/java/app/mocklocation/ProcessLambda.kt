/*
 * Looks up the address of the given place: it marks single-point fetching as loading, waits 1500
 * ms, then reverse geocodes the latitude and longitude. A PlaceResult is handed to RefreshLambda
 * in a new coroutine on the view model scope; any other result sets the state to RouteResults.
 */
package app.mocklocation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import map.model.LoadingStatus
import map.model.MockLocation
import map.model.PlaceResult
import map.model.RouteResults

class ProcessLambda(private val viewModel: MockLocationViewModel, private val place: MockLocation) {

    suspend operator fun invoke() {
        while (true) {
            val cur = viewModel.uiState.value
            val new = cur.copy(stateFetchingAddressSinglePoint = LoadingStatus)
            if (viewModel.uiState.compareAndSet(cur, new)) {
                break
            }
        }
        delay(1500)

        val event = viewModel.geoCodingRepository.reverseGeocodeAddress(
            place.latitude,
            place.longitude,
        )

        if (event is PlaceResult) {
            // The refresh runs on its own, so this call returns without waiting for it.
            viewModel.viewModelScope.launch {
                RefreshLambda(event, viewModel).invoke()
            }
        } else {
            while (true) {
                val cur2 = viewModel.uiState.value
                val new2 = cur2.copy(stateFetchingAddressSinglePoint = RouteResults)
                if (viewModel.uiState.compareAndSet(cur2, new2)) break
            }
        }
    }
}
