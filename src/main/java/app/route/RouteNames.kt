package app.route

import app.ads.interstitial.AdsController
import app.editor.InitialScreen
import app.editor.Screen
import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import map.model.AddressFetchState
import map.model.AddressModel

// The route editor's events, states and jobs under the names their callers give them.

/** An event of the route editor ([RouteViewModel]), handled by the event dispatcher's kind 9. */
interface LocationUpdateEvent

interface RouteEvent : LocationUpdateEvent

/** The address search's place among the editor's screens. */
object SearchScreenState {
    val Hidden get() = InitialScreen

    /** The address search for the stop at [position] ([state.SelectOnMapState]). */
    abstract class Visible(@JvmField val position: Int) : Screen
}

val BrideNiaState.searchScreenState get() = currentScreen

typealias RouteRepository = route.RouteLocalRepository

typealias RouteSummary = map.model.RouteSmallModel

typealias LoggingClient = reporting.ErrorReporter

fun reporting.ErrorReporter.logException(throwable: Throwable) = recordException(throwable)

/** What [OnOptimizeRoute] asks: open the optimisation dialog for its stops, or show or hide the optimised route. */
object RouteState {
    interface OptimiseState {
        object OpenDialog : OptimiseState

        object ToggleSummary : OptimiseState
    }
}

fun interface StopList {
    fun clear()
}

/** The native ad of the search screen: [AdsController.loadAds] loads it into [AdsController.adView]. */
fun AdsController.loadAd() = loadAds()

val AdsController.nativeAdView get() = adView

/** [BrideNiaState.copy] with the names the view model and its jobs give some of its fields. */
internal fun BrideNiaState.copy(
    searchText: String = this.searchText,
    requestOptimiseRouteState: AddressFetchState? = this.requestOptimiseRouteState,
    requestStateAutoCompletion: AddressFetchState? = this.requestStateAutoCompletion,
    searchScreenState: Screen = currentScreen,
    addressSearchText: String = searchText,
    addressSearchResults: List<AddressModel?> = listAddressSuggestion,
    requestDrawRouteState: List<RouteAddressModel>? = isOpenDialogOptimiseRoute,
    requestStateFetchLocation: AddressFetchState? = requestStateFetchAddressPosition,
    selectedIndex: Int? = isShowDialogReachLimitFetchAddressWithLimit,
) = copy(
    currentScreen = searchScreenState,
    searchText = addressSearchText,
    listAddressSuggestion = addressSearchResults,
    isOpenDialogOptimiseRoute = requestDrawRouteState,
    requestOptimiseRouteState = requestOptimiseRouteState,
    requestStateAutoCompletion = requestStateAutoCompletion,
    requestStateFetchAddressPosition = requestStateFetchLocation,
    isShowDialogReachLimitFetchAddressWithLimit = selectedIndex,
)

// The jobs as the event dispatcher starts them: coroutine bodies built with a trailing continuation.

internal fun ReloadPlacesJob(owner: RouteViewModel, query: String, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { ReloadPlacesJob(owner, query)() }

internal fun FetchRouteJob(owner: RouteViewModel, request: AddressModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { FetchRouteJob(owner, request)() }

/** The route through the stops ([BuildRouteJob]), under the name the event dispatcher gives it. */
internal fun FetchRouteJob(owner: RouteViewModel, points: List<*>, count: Int, continuation: Continuation<*>?) =
    BuildRouteJob(owner, points, count, continuation)

@Suppress("UNCHECKED_CAST")
internal fun BuildRouteJob(owner: RouteViewModel, points: List<*>, count: Int, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { BuildRouteJob(owner, points as List<RouteAddressModel>, count)() }

internal fun SortedRouteJob(owner: RouteViewModel, event: LocationUpdateEvent, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { SortedRouteJob(owner, event)() }

internal fun ReverseGeocodeJob(owner: RouteViewModel, location: Location, index: Int, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { ReverseGeocodeJob(owner, location, index)() }

/** The value that [NavigationCallbacks] 0 sends; no handler of it is in the sources. */
object AddressRecord
