package app.main

import android.app.Activity
import androidx.core.os.bundleOf
import app.premium.PremiumEntitlementTracker
import app.telemetry.ConfigFetcher
import app.telemetry.EventLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitPurchase
import com.zalnorio.fakegps.features.common.data.model.InAppUpdateModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import map.model.AnalyticsTarget
import paywall.PaywallOffers

// The members the main view model and its jobs call on the app's services, under their names.

/** Logs an event with no parameters to [target]. */
fun EventLogger.logEvent(key: String, target: AnalyticsTarget) = logEventWithoutParams(key, target)

/** Records a completed purchase, by its id, in both analytics. */
fun EventLogger.syncPurchase(id: String) = logEvent("purchase_sync", bundleOf("purchase_id" to id), AnalyticsTarget.All)

/**
 * The in-app update policy that Remote Config publishes under "in_app_update" (a JSON list of
 * updates with their version and priority), read each time the config is ready; null while none is
 * published.
 */
val ConfigFetcher.stateFlow: Flow<InAppUpdateModel?>
    get() = isReady.map {
        FirebaseRemoteConfig.getInstance().getString("in_app_update").takeIf { it.isNotBlank() }
            ?.let { runCatching { Gson().fromJson(it, InAppUpdateModel::class.java) }.getOrNull() }
    }

/** Asks RevenueCat again whether the premium entitlement is active. */
suspend fun PremiumEntitlementTracker.refresh() {
    checkPremiumEntitlement()
}

/** Whether the premium entitlement is active, as RevenueCat answers now (the tracker's own check). */
suspend fun PremiumEntitlementTracker.isPremium(): Boolean = checkPremiumEntitlement()

/** When the premium entitlement was last bought (RevenueCat's latest purchase date), or null. */
val PremiumEntitlementTracker.latestPurchaseInstant: StateFlow<java.time.Instant?> get() = expirationDate

/** The product picked outside a screen: none, since a purchase runs from an activity. */
val PremiumEntitlementTracker.product: Activity? get() = null

/** Buys the current offering's first package from [activity] through RevenueCat. */
suspend fun PremiumEntitlementTracker.launchPremiumPurchase(activity: Activity?): Resource<Boolean> {
    if (activity == null) return Resource.Error("No activity to purchase from")
    val offers = loadOfferings() as? PaywallOffers ?: return Resource.Error("No offering")
    val product = offers.availablePackages.firstOrNull() ?: return Resource.Error("No package")
    return try {
        Purchases.sharedInstance.awaitPurchase(PurchaseParams.Builder(activity, product).build())
        Resource.Success(checkPremiumEntitlement())
    } catch (e: PurchasesException) {
        Resource.Error(e.message)
    }
}
