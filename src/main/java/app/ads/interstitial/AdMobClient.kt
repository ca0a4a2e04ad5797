package app.ads.interstitial

/** The interstitial's load callback under the name the polyline import gives it (its merged kind 0). */
fun AdMobClient(controller: AdsController, kind: Int) = LoadCallback(controller, 1)

/** The map view model's name for the ads controller. */
typealias AdMobClient = AdsController
