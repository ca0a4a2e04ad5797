package di

import app.location.sim.MockLocationController
import app.premium.PremiumEntitlementTracker
import javax.inject.Provider

/**
 * The app's singleton Hilt component: its providers hand out the app's single instances (built by
 * app.di.ServiceFactory). These are the bindings the services read.
 */
class AppComponentImpl(
    @JvmField val mockLocationControllerProvider: Provider<MockLocationController>,
    @JvmField val premiumEntitlementTrackerProvider: Provider<PremiumEntitlementTracker>,
)
