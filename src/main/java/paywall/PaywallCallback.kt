/*
 * Reads analytics and inAppOrigin from the shared view model, falling back to "unknown" when no
 * origin is set, and sends a MixPanel event marked success. A single update on the view model's
 * state flow then turns confetti on, clears isMakingPurchase and stores the customer's management
 * URL, which makes PaywallScreen show its completed content.
 */
package paywall

import android.os.Bundle
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.flow.update
import map.model.AnalyticsTarget

// Handles a successful purchase: logs it and switches the screen to the management URL state
class PaywallCallback(private val viewModel: PaywallViewModel) : (StoreTransaction?, CustomerInfo) -> Unit {

    override fun invoke(transaction: StoreTransaction?, customerInfo: CustomerInfo) {
        val analytics = viewModel.analytics
        val bundle = Bundle()
        bundle.putBoolean("success", true)
        bundle.putString("inAppOrigin", viewModel.inAppOrigin ?: "unknown")
        analytics.logEvent("click_make_purchase", bundle, AnalyticsTarget.MixPanel)

        viewModel.state.update {
            it.copy(
                isPlayingConfetti = true,
                paywallState = ManagementUrlResult(customerInfo.managementURL),
                isMakingPurchase = false
            )
        }
    }
}
