package route

import app.premium.PremiumEntitlementTracker
import kotlinx.coroutines.CoroutineScope
import preferences.PreferencesRepository

/**
 * What Hilt injects into the Application (its member injection, kept as one holder): the
 * preferences, the premium tracker and the app's scope, on which the start routine runs.
 */
class PendingRouteRequest(
    val tutorialRepository: PreferencesRepository,
    val premiumTracker: PremiumEntitlementTracker,
    val coroutineScope: CoroutineScope,
)
