/*
 * Collects the ad client's native ad state for as long as the calling coroutine runs. It mirrors
 * that state into the view model's uiState as the search screen's native ad view.
 */
package app.route

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import map.model.HiddenState

/**
 * Puts the native ad view into [BrideNiaClassicState.nativeAdViewSearchScreen] when
 * the native ad state is [HiddenState] and ads are not removed; clears it otherwise.
 */
class CollectFetchStateLambda(
    private val viewModel: RouteViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // collectLatest cancels the handling of an older state when a newer one arrives, so only
        // the latest state is written.
        viewModel.admobClient.nativeAdLoadState
            .collectLatest { adLoadState ->
                if (adLoadState == HiddenState) {
                    viewModel.uiState
                        .update { state ->
                            val admobClient = viewModel.admobClient
                            // isAdsRemoved is read again at each HiddenState emission, so once ads
                            // are removed the field is set to null.
                            state.copy(
                                nativeAdViewSearchScreen = if (admobClient.isAdsRemoved) null else admobClient.nativeAdView
                            )
                        }
                } else {
                    viewModel.uiState
                        .update { state ->
                            state.copy(nativeAdViewSearchScreen = null)
                        }
                }
            }
    }
}
