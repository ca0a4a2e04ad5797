/*
 * Copies each interstitial ad state from the view model's ad client into uiState for the
 * optimise-route dialog, until the calling coroutine is cancelled.
 */
package app.route

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Collects the latest ad state from admobClient.interstitialAdState and stores it in
 * [BrideNiaClassicState.rewardedAdStateDialogOptimiseRoute].
 */
class CollectOptimiseStateLambda(
    private val viewModel: RouteViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // update re-runs the copy if uiState changed in the meantime, so other fields written
        // concurrently are kept.
        viewModel.admobClient.interstitialAdState.collectLatest { adState ->
            viewModel.uiState.update { state ->
                state.copy(rewardedAdStateDialogOptimiseRoute = adState)
            }
        }
    }
}
