package paywall

import com.revenuecat.purchases.Package

/**
 * The defaults describe the screen before loading: the InitLoadLambda state, no package selected,
 * no purchase running.
 */
data class PaywallScreenState(
    val isPlayingConfetti: Boolean = false,
    val selectedPackage: Package? = null,
    val paywallState: PaywallState = InitLoadLambda,
    val isMakingPurchase: Boolean = false
) {
    /** The purchase flag under the name the purchase's error path gives it. */
    fun copy(isPurchasing: Boolean) = copy(isMakingPurchase = isPurchasing)
}
