/*
 * Gives the route screens' events and states read-only aliases, plus copy overloads that take the
 * dispatcher's parameter names and write them into the real fields. Every parameter defaults to
 * the field it sets, so a caller changes only the fields it names.
 */
package app.dispatch

import app.route.BrideNiaState
import app.route.FetchAddressSelectOnMapClick
import app.route.OnChangeSearchText
import app.route.OnClickAddressSearchScreen
import app.route.OnClickCloseSearchScreen
import app.route.OnClickOpenDeleteAddressHistory
import app.route.OnFetchOptimizedRoute
import app.route.OnOptimizeRoute
import app.route.OpenSearchScreenClick
import app.route.SelectOnMapScreenOpen
import app.route2.ListItems
import app.routing.PolylineStatus
import app.routing.RouteRequest
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import map.model.AddressFetchState
import map.model.AddressModel
import app.editor.Screen

// The route screens' events and states under the names the event dispatcher (kinds 8 and 9) gives
// their members.

val OnClickCloseSearchScreen.target get() = position
/**
 * Each getter returns the named member as it is, and none of them copies or converts it.
 */
val OnChangeSearchText.query get() = text
val OnClickAddressSearchScreen.target get() = position
val AddressModel.coordinates get() = location
val OnClickOpenDeleteAddressHistory.value get() = address
/**
 * The mode and target of the same OnOptimizeRoute read two different members: the optimisation
 * state and the coordinates.
 */
val OnOptimizeRoute.mode get() = optimiseRouteState
val OnOptimizeRoute.target get() = coordinates
val OnFetchOptimizedRoute.addresses get() = coordinates
/**
 * option reads the event's remainingToken as it stands.
 */
val OnFetchOptimizedRoute.option get() = remainingToken
/**
 * text returns the click's position field, not the search text.
 */
val OpenSearchScreenClick.text get() = position
val SelectOnMapScreenOpen.target get() = position
val FetchAddressSelectOnMapClick.option get() = position
/**
 * selectedRoute reads pendingRequest, which is the same field that the selectedRoute parameter of
 * the ListItems copy below writes.
 */
val ListItems.selectedRoute get() = pendingRequest

/**
 * optimizeTarget is already a List<*>?, so the cast cannot fail here. Element types are checked
 * only later, when the items are read as RouteAddressModel.
 */
@Suppress("UNCHECKED_CAST")
internal fun BrideNiaState.copy(
    locationInput: Screen = currentScreen,
    searchQuery: String = searchText,
    searchResults: List<AddressModel?> = listAddressSuggestion,
    placeDetailStatus: AddressFetchState? = requestStateFetchAddressPosition,
    deleteHistoryTarget: AddressModel? = isShowDialogConfirmDeleteAddressHistory,
    optimizeTarget: List<*>? = isOpenDialogOptimiseRoute,
    routeStatus: AddressFetchState? = requestOptimiseRouteState,
    errorMessage: Int? = isShowDialogReachLimitFetchAddressWithLimit,
) = copy(
    currentScreen = locationInput,
    searchText = searchQuery,
    listAddressSuggestion = searchResults,
    requestStateFetchAddressPosition = placeDetailStatus,
    isShowDialogConfirmDeleteAddressHistory = deleteHistoryTarget,
    isOpenDialogOptimiseRoute = optimizeTarget as List<RouteAddressModel>?,
    requestOptimiseRouteState = routeStatus,
    isShowDialogReachLimitFetchAddressWithLimit = errorMessage,
)

/**
 * Renames three of the four fields: isMatchingSelection sets isRouteDialogOpen and polylineStatus
 * sets error. query keeps its own name and needs this. to reach the field.
 */
internal fun ListItems.copy(
    isMatchingSelection: Boolean = isRouteDialogOpen,
    query: String = this.query,
    selectedRoute: RouteRequest? = pendingRequest,
    polylineStatus: PolylineStatus? = error,
) = copy(isRouteDialogOpen = isMatchingSelection, query = query, pendingRequest = selectedRoute, error = polylineStatus)
