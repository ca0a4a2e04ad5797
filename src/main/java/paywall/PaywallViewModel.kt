/*
 * Keeps the paywall's screen in one state flow. Loading first sets a loading state and then stores
 * whatever the premium tracker returns for the offerings. Events store the entry point, the picked
 * package or the confetti status, or start a RevenueCat purchase whose error and success callbacks
 * both receive this view model. Creating the view model launches a job on its viewModelScope,
 * which ends when the view model is cleared.
 */
package paywall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.premium.PremiumEntitlementTracker
import app.telemetry.EventLogger
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.purchaseWith
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.map.DelegatingAction

/** The paywall: RevenueCat's offers (or the subscription's management link), the pick, the purchase. */
class PaywallViewModel(
    private val premiumTracker: PremiumEntitlementTracker,
    val eventLogger: EventLogger,
) : ViewModel() {

    /**
     * Every change goes through update, which copies the previous PaywallScreenState atomically,
     * so concurrent writes keep each other's fields.
     */
    val state = MutableStateFlow(PaywallScreenState())
    val uiState get() = state
    val analytics get() = eventLogger

    /** Where the paywall was opened from ("Settings", "Maps", ...), logged with a purchase. */
    var inAppOrigin: String? = null

    init {
        viewModelScope.launch { PaywallLoadLambda(this@PaywallViewModel)(this) }
    }

    suspend fun load() {
        // Set first so the screen shows loading until the tracker answers.
        state.update { it.copy(paywallState = InitLoadLambda) }
        val paywallState = premiumTracker.loadOfferings()
        state.update { it.copy(paywallState = paywallState) }
    }

    fun onEvent(action: PaywallAction) {
        when (action) {
            is OnSetInAppOrigin -> inAppOrigin = action.inAppOrigin
            is OnSelectedPackage -> state.update { it.copy(selectedPackage = action.selectedPackage) }
            is OnPurchasePackage -> {
                // Raised before the store flow opens, so the screen can show the purchase in
                // progress.
                state.update { it.copy(isMakingPurchase = true) }
                Purchases.sharedInstance.purchaseWith(
                    PurchaseParams.Builder(action.activity, action.packageToPurchase).build(),
                    DelegatingAction(action.activity, this).asErrorHandler(),
                    PaywallCallback(this),
                )
            }
            is ManagementURLClicked -> Unit
            is OnConfettiFinished -> state.update { it.copy(isPlayingConfetti = false) }
        }
    }
}

/** The failed-purchase branch ([DelegatingAction] 2) as RevenueCat's error callback. */
@Suppress("UNCHECKED_CAST")
private fun DelegatingAction.asErrorHandler() = this as (PurchasesError, Boolean) -> Unit
