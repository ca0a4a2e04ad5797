/*
 * Mirrors the repository's address flow into the view model's UI state, replacing points on each
 * emission; run suspends until collection is cancelled.
 */
package app.mocklocation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class RoutePointsCollector(
    private val viewModel: MockLocationViewModel,
) {
    suspend fun run() {
        viewModel.localRepository.addressFlow().collectLatest { points ->
            with (viewModel) {
                _uiState.update { it.copy(points = points) }
            }
        }
    }
}
