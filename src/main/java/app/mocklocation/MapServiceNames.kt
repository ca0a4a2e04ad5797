package app.mocklocation

import android.view.View
import app.ads.interstitial.AdsController
import app.ads.interstitial.InterstitialAdManager
import app.data.location.AddressHistory
import app.location.sim.MockLocationController
import app.location2.LocationRepository
import app.location2.SearchUsageTracker
import app.premium.PremiumEntitlementTracker
import app.telemetry.ConfigFetcher
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import map.model.AddressModel
import preferences.PreferencesRepository

// The names the map view model and its jobs give the services' members.

/** Free users watch a rewarded ad before the overlay joystick; premium users do not. */
val PreferencesRepository.useAdsInOverlapsFlow: Flow<Boolean> get() = isPremiumFlow.map { !it }

/** The rewarded ad's state (the overlay joystick's ad). */
val AdsController.state get() = rewardedAdState

/** The search screen's native ad: its load state and its view. */
val AdsController.adState get() = nativeAdLoadState
var AdsController.currentAd: View?
    get() = adView
    set(value) { adView = value }

/** Whether the ads SDK has been initialised. */
val AdsController.isInitialized: Flow<Boolean> get() = flow { emit(adsLoaded.get()) }

/** A search starts: the search screen's native ad is loaded. */
fun AdsController.onSearchStarted() = loadAds()

/** The remote "premium for everyone" switch. */
val ConfigFetcher.isPremiumPlusGlobal: Flow<Boolean>
    get() = flow { emit(FirebaseRemoteConfig.getInstance().getLong("is_premium_plus_global") != 0L) }

/** The free searches a day. */
val ConfigFetcher.searchLimit get() = maxFreeSearches

/** The repository's lookups are awaited by the view model's jobs, which show their own loading state. */
val LocationRepository.isSearching: Flow<Boolean> get() = MutableStateFlow(false)

fun LocationRepository.endAutocompleteSession(clearSuggestions: Boolean) = endAutocompleteSession(success = clearSuggestions)

/** A typed query is not counted: the daily quota counts the places looked up (recordSearchUsage). */
@Suppress("UnusedReceiverParameter")
fun SearchUsageTracker.recordSearch() = Unit

/** Preloads the interstitial ad for the current action count. */
suspend fun InterstitialAdManager.load() = checkActionLimit()

fun PremiumEntitlementTracker.isPremium() = premiumStatus.value

/** The history's addresses whose name or address holds [query], all of them for a blank query. */
suspend fun AddressHistory.search(query: String): List<AddressModel> =
    observeAddressHistory().first().filter {
        query.isBlank() || it.displayName.contains(query, true) || it.formattedAddress.contains(query, true)
    }

fun AddressHistory.addressFlow() = observeAddressHistory()

/** The running mock's type. */
val MockLocationController.mapTypeFlow get() = mockType

/** The rewarded ad's states reach [EventLambda]. */
suspend fun <T> kotlinx.coroutines.flow.Flow<T>.collect(collector: EventLambda) = collect { collector(it) }

/** A place lookup that failed. */
val map.model.RouteResults.Loading get() = map.model.RouteResults
