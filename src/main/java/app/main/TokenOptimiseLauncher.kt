/*
 * Runs TokenOptimiseRefreshTask for each latest purchase instant from billing; collectLatest
 * cancels a still-running refresh when a newer instant arrives.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

public class TokenOptimiseLauncher(private val viewModel: MainViewModel) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.billing.latestPurchaseInstant.collectLatest {
            TokenOptimiseRefreshTask(viewModel)(it)
        }
    }
}
