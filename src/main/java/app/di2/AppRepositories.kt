/*
 * Holds the app context, preferences repository, premium entitlement tracker and mock-location
 * controller together in one object.
 */
package app.di2

import android.content.Context
import app.location.sim.MockLocationController
import app.premium.PremiumEntitlementTracker
import preferences.PreferencesRepository

class AppRepositories(
    val context: Context,
    val preferencesRepo: PreferencesRepository,
    val billingRepository: PremiumEntitlementTracker,
    val mockLocationRepository: MockLocationController
)
