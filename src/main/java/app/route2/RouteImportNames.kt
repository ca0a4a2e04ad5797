package app.route2

import app.ads.interstitial.AdsController
import app.route.MapEventRequest
import app.route.RouteSearchEvent
import app.routing.PolylineStatus
import app.routing.RouteRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import map.model.AdLoadState
import map.model.AddressFetchState

/**
 * The polyline import's state: the pasted [query], the lookup's [error] (or loading) state, the
 * confirm dialog with its [pendingRequest], the save's [loadingStatus] and the interstitial ad's state.
 */
data class ListItems(
    val query: String = "",
    val error: PolylineStatus? = null,
    val isRouteDialogOpen: Boolean = false,
    val pendingRequest: RouteRequest? = null,
    val loadingStatus: AddressFetchState? = null,
    val adState: AdLoadState = AdLoadState.Idle,
)

typealias RouteUiState = ListItems

/** The pasted text changed. */
data class TextQuery(val text: String) : RouteSearchEvent

typealias ConfirmDeleteAction = RouteSearchEvent

typealias PendingRouteRequest = MapEventRequest

/** The interstitial ad, which the import's view model loads and shows. */
val AdsController.adState get() = interstitialAdState

/** Keeps the interstitial ad's state in the import's state. */
class InitLoadLambda(private val viewModel: RouteViewModel) : suspend (AdLoadState) -> Unit {
    override suspend fun invoke(state: AdLoadState) {
        viewModel.uiState.update { it.copy(adState = state) }
    }
}

// The import's jobs as the event dispatcher starts them.

internal fun RouteRequestLambda(viewModel: RouteViewModel, action: ConfirmDeleteAction, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { viewModel.routeRequest(action) }

internal fun PolylineLookupLambda(polyline: String, viewModel: RouteViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { viewModel.polylineLookup(polyline) }
