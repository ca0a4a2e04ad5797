/*
 * Copies each mock type emitted by the repository into the UI state and keeps only the latest
 * emission.
 */
package app.mocklocation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class MapTypeFlowCollector(private val viewModel: MapViewModel) {

    suspend fun collectMapType() {
        viewModel.mockLocationRepository.mapTypeFlow.collectLatest { mockType ->
            viewModel.uiState.update { it.copy(mockType = mockType) }
        }
    }
}
