/*
 * Purchase request pairing the Activity the purchase needs with the chosen package.
 */
package paywall

import android.app.Activity
import com.revenuecat.purchases.Package

data class OnPurchasePackage(
    val activity: Activity,
    val packageToPurchase: Package,
) : PaywallAction
