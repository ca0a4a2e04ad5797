/*
 * Sets the UI state's hideNativeAds flag to whether each native ad state emission equals
 * HiddenState, suspending until collection is cancelled.
 */
package app.mocklocation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import map.model.HiddenState

class SearchStateCollector(
    private val viewModel: MockLocationViewModel,
) {
    suspend fun run() {
        viewModel.admobClient.nativeAdState.collectLatest {
            viewModel._uiState.update { uiState ->
                uiState.copy(hideNativeAds = it == HiddenState)
            }
        }
    }
}
