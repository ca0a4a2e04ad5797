/*
 * Suspending callable that hands straight off to the view model's load().
 */
package paywall

import kotlinx.coroutines.CoroutineScope

class PaywallLoadLambda(private val viewModel: PaywallViewModel) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.load()
    }

}
