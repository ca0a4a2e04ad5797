/*
 * Tracks whether the "Premium" entitlement is active through the RevenueCat Purchases SDK and
 * writes the results into two state flows that must be assigned before use. The listener callback
 * and the explicit check both update premiumStatus. loadOfferings runs the check first, so an
 * entitled user gets the management URL instead of offers. A companion helper passes utm query
 * parameters to Purchases.
 */
package app.premium

import android.net.Uri
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitCustomerInfo
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import paywall.ManagementUrlResult
import paywall.PaywallError
import paywall.PaywallOffers
import paywall.PaywallState
import reporting.ErrorReporter
import kotlinx.coroutines.flow.MutableStateFlow

class PremiumEntitlementTracker : UpdatedCustomerInfoListener {
  /**
   * Must be assigned before onReceived or checkPremiumEntitlement runs, or accessing it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var premiumStatus: MutableStateFlow<Boolean>

  lateinit var expirationDate: MutableStateFlow<java.time.Instant?>

  var managementUrl: Uri? = null

  suspend fun loadOfferings(): PaywallState {
    if (checkPremiumEntitlement()) {
      // The URL may be null here, and it is still wrapped in ManagementUrlResult.
      return managementUrl.let(::ManagementUrlResult)
    }
    return try {
      val offerings = Purchases.sharedInstance.awaitOfferings()
      // A missing current offering or a null package list both give PaywallError.
      offerings.current?.availablePackages
        ?.let { PaywallOffers(it) }
        ?: PaywallError("No current offering")
    } catch (e: PurchasesException) {
      PaywallError(e.message)
    }
  }

  override fun onReceived(customerInfo: CustomerInfo) {
    try {
      val latestPurchaseDate = customerInfo.entitlements["Premium"]?.latestPurchaseDate
      // Stores the latest purchase date of Premium; a missing entitlement sets the value to null.
      expirationDate.setValue(latestPurchaseDate?.toInstant())
    } catch (e: Exception) {
      ErrorReporter.getInstance().report(e)
    }
    // Runs even when the date update above failed; an absent entitlement counts as not premium.
    premiumStatus.updateState(
      null, customerInfo.entitlements["Premium"]?.isActive == true)
  }

  suspend fun checkPremiumEntitlement(): Boolean {
    try {
      val customerInfo = Purchases.sharedInstance.awaitCustomerInfo()
      managementUrl = customerInfo.managementURL
      premiumStatus.updateState(
        null, customerInfo.entitlements["Premium"]?.isActive == true)
      return customerInfo.entitlements["Premium"]?.isActive == true
    } catch (e: PurchasesException) {
      // On SDK failure the URL is cleared and the method returns false, leaving premiumStatus
      // unchanged.
      managementUrl = null
    }
    return false
  }

  companion object {
    fun applyUtmParameters(query: String) {
      query
        .split("&")
        .forEach { param ->
          when {
            // For "utm_source=abc", splitting on "=" gives [utm_source, abc], so abc becomes the
            // media source; for a value holding "=", only its last piece is kept.
            param.startsWith("utm_source=") -> param.split("=")
              .lastOrNull()
              ?.let(Purchases.sharedInstance::setMediaSource)

            param.startsWith("utm_medium=") -> param.split("=")
              .lastOrNull()
              ?.let(Purchases.sharedInstance::setCampaign)
          }
        }
    }
  }
}
