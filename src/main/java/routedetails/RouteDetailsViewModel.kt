package routedetails

import app.ads.interstitial.AdsController
import app.location2.LocationRepository
import preferences.PreferencesRepository
import route.RouteLocalRepository

/** The polyline import's view model ([app.route2.RouteViewModel]), with the argument names the view model factory gives it. */
fun RouteDetailsViewModel(
    adsController: AdsController,
    locationRepository: LocationRepository,
    routeLocalRepository: RouteLocalRepository,
    preferencesRepository: PreferencesRepository,
) = app.route2.RouteViewModel(adsController, locationRepository, routeLocalRepository, preferencesRepository)
