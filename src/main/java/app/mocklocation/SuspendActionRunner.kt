/*
 * Runs the interstitial ad manager's action limit check as one suspending call.
 */
package app.mocklocation

class SuspendActionRunner(private val viewModel: MapViewModel) {

    suspend fun runAction() {
        viewModel.interstitialAdManager.checkActionLimit()
    }
}
