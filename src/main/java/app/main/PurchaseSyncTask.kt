/*
 * Sends the purchase id to analytics for syncing; the event must be a PurchaseInfo or the cast
 * throws.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

public class PurchaseSyncTask(
    private val viewModel: MainViewModel,
    private val purchase: MainEvent) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.analytics.syncPurchase((purchase as PurchaseInfo).id)
    }
}
