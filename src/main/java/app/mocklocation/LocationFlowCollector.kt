/*
 * Mirrors the repository's location stream into the UI state as the current map position, and sets
 * it to null when the stream emits no location.
 */
package app.mocklocation

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class LocationFlowCollector(private val viewModel: MapViewModel) {

    suspend fun collectLocation() {
        viewModel.mockLocationRepository.locationFlow.collectLatest { location ->
            val latLng = location?.let { LatLng(it.latitude, it.longitude) }
            viewModel.uiState.update { it.copy(currentLatLng = latLng) }
        }
    }
}
