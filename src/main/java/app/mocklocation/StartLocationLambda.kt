/*
 * Shows an interstitial ad using the activity held by the start event.
 */
package app.mocklocation

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.startLocation(viewModel: MapViewModel, event: StartLocation) {
    viewModel.interstitialAdManager.showInterstitial(event.activity)
}
