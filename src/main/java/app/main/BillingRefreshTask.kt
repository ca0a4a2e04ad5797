/*
 * Refreshes the view model's billing entitlement tracker; the passed scope is not used.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

public class BillingRefreshTask(private val viewModel: MainViewModel) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.billing.refresh()
    }
}
