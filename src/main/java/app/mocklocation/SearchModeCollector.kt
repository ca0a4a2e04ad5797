/*
 * Keeps the UI state's native ad view in step with the ad client's load state, updating on each
 * emission until collection is cancelled.
 */
package app.mocklocation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import map.model.HiddenState

class SearchModeCollector(
    private val viewModel: MockLocationViewModel,
) {
    suspend fun run() {
        viewModel.admobClient.nativeAdLoadState.collectLatest {
            // Only HiddenState exposes the ad view, and only when ads are not removed; every other
            // state clears it to null.
            if (it == HiddenState) with (viewModel) {
                _uiState.update { uiState ->
                    uiState.copy(
                        nativeAds = if (admobClient.isAdsRemoved) null else admobClient.adView
                    )
                }
            } else with (viewModel) {
                _uiState.update { uiState ->
                    uiState.copy(
                        nativeAds = null
                    )
                }
            }
        }
    }
}
