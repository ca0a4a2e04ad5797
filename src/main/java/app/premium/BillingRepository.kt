package app.premium

/** The map view model's name for the premium tracker. */
typealias BillingRepository = PremiumEntitlementTracker
