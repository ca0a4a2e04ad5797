package paywall

/** What the paywall shows: the offers, a load error, or the link to manage an active subscription. */
sealed class PaywallState
