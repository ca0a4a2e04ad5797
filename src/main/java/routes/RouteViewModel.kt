package routes

import app.ads.interstitial.AdsController
import app.data.location.NonFavoriteAddressQuery
import app.location2.LocationRepository
import app.location2.SearchUsageTracker
import app.premium.PremiumEntitlementTracker
import preferences.PreferencesRepository
import route.RouteLocalRepository

/** The route editor's view model ([app.route.RouteViewModel]), with the argument names the view model factory gives it. */
fun RouteViewModel(
    adsController: AdsController,
    premiumEntitlementTracker: PremiumEntitlementTracker,
    locationRepository: LocationRepository,
    searchUsageTracker: SearchUsageTracker,
    addressRepo: NonFavoriteAddressQuery,
    routeLocalRepository: RouteLocalRepository,
    prefs: PreferencesRepository,
) = app.route.RouteViewModel(
    adsController, premiumEntitlementTracker, locationRepository, searchUsageTracker, addressRepo, routeLocalRepository, prefs,
)
