/*
 * Paywall state listing the offered packages, printed as Offers(availablePackages=...).
 */
package paywall

import com.revenuecat.purchases.Package

data class PaywallOffers(val availablePackages: List<Package>): PaywallState() {
    override fun toString(): String = "Offers(availablePackages=$availablePackages)"
}
