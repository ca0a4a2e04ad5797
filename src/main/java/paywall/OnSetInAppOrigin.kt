/*
 * Action carrying an in-app origin string for the paywall.
 */
package paywall

data class OnSetInAppOrigin(
    val inAppOrigin: String
) : PaywallAction
