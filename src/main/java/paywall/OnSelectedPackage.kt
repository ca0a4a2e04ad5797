/*
 * Action reporting which package the user picked on the paywall.
 */
package paywall

import com.revenuecat.purchases.Package

data class OnSelectedPackage(
    val selectedPackage: Package,
) : PaywallAction
