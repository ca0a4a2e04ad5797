/*
 * Draws the route editor from a single BrideNiaState and sends every user action up as a
 * LocationUpdateEvent. Apart from map cameras and a remembered tracker, the screens keep no state
 * of their own. RouteEditorScreen picks the screen from state.currentScreen and gates stop-list
 * events so that free users out of optimisations reach the paywall. RouteStops lays the stops out
 * by position and draws them with StopsMap, which uses framing to pick a zoom from the points'
 * extent. RequestStatus turns a request's AddressFetchState into a spinner or an error line for
 * the search, the picker and the stop list.
 */
package app.route

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.compose.AnimatedItemContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.editor.AlreadyOptimized
import app.editor.NotOptimized
import app.editor.OptimizedWithSummary
import app.editor.RouteTooLongError
import app.favorites.ActionLambda
import app.map.restartable
import app.mocklocation.RouteAction
import app.routeplanner.ClearRouteEvent
import app.routeplanner.FetchNone
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState
import com.zalnorio.fakegps.R
import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import kotlin.math.ln
import kotlin.math.max
import map.model.AddressFetchState
import map.model.AddressModel
import map.model.LoadingStatus
import map.model.MapCenter
import map.model.PlaceResult
import map.model.RouteResults
import state.AddressInputState
import state.SelectOnMapState

// The route editor at route_classic_destination: its stops on a map, the address search and the
// map picker for a stop, the optimisation dialog and the daily search limit dialog.

@Composable
internal fun RouteEditorScreen(
    state: BrideNiaState,
    onEvent: (LocationUpdateEvent) -> Unit,
    enabled: Boolean,
    onBack: () -> Unit,
    onNavigate: (String) -> Unit,
) {
    // A saved route is the last route: the map's navigation mode travels it.
    LaunchedEffect(state.requestOptimiseRouteState) {
        // The effect restarts whenever the optimise request's state changes. It builds the action
        // with the state of this composition and runs it in the effect's scope, which is cancelled
        // when the key changes again.
        RouteCenterSuspendAction(state) { onNavigate("single_point") }(this)
    }
    // A picked suggestion gets its place's location, then closes the search with it.
    LaunchedEffect(state.requestStateFetchAddressPosition) {
        // The value is read once into a local so that the smart cast below works on a stable
        // value.
        val fetched = state.requestStateFetchAddressPosition
        // Only the search screen acts on a fetched place; a result that arrives while another
        // screen shows is ignored.
        if (fetched is PlaceResult && state.currentScreen is SelectOnMapState) {
            // The close handler is built from onEvent and the state, then called with the place's
            // address.
            AddressEventMapper(onEvent, state)(fetched.data as AddressModel)
        }
    }
    Surface(Modifier.fillMaxSize()) {
        // SelectOnMapState shows the address search and AddressInputState shows the map picker.
        // Every other screen shows the stop list.
        when (state.currentScreen) {
            is SelectOnMapState -> AddressSearch(state, onEvent)
            is AddressInputState -> MapPicker(state, onEvent)
            else -> {
                // A free user with no optimisation left who asks for one is taken to the paywall.
                val toPaywall = RouteAction(onNavigate, 29)
                // Worked case: a free user with remainingTokenOptimise 0 whose event is
                // OnOptimizeRoute with OpenDialog goes to the paywall. A premium user with 0
                // tokens, or any other event, goes to onEvent unchanged.
                val onStopsEvent = { event: LocationUpdateEvent ->
                    val noTokenLeft = !state.isPremiumUser && state.remainingTokenOptimise <= 0
                    if (noTokenLeft && event is OnOptimizeRoute && event.optimiseRouteState == RouteState.OptimiseState.OpenDialog) toPaywall.invoke()
                    else onEvent(event)
                    Unit
                }
                // The stop list's events pass through onStopsEvent, not straight to onEvent.
                w1_2.n(state, onStopsEvent, onBack, Modifier.fillMaxSize())
            }
        }
    }
    // A non-null limit both opens the dialog and fills its message. Dismissing and OK both send
    // FetchNone.
    state.isShowDialogReachLimitFetchAddressWithLimit?.let { limit ->
        AlertDialog(
            onDismissRequest = { onEvent(FetchNone) },
            confirmButton = { TextButton(onClick = { onEvent(FetchNone) }, content = OkButtonContent) },
            text = { Text(stringResource(R.string.route_search_limit, limit)) },
        )
    }
}

/** The stops: the two first in the header's fields, the others below, then the optimisation and the save. */
@Composable
internal fun RouteStops(state: BrideNiaState, onEvent: (LocationUpdateEvent) -> Unit, onBack: () -> Unit, modifier: Modifier) {
    // Positions 0 and 1 belong to the header's two fields. Every stop above 1 is listed below, in
    // the order of state.coordinates.
    val others = state.coordinates.filter { it.position > 1 }
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack, content = ComposableLambdas.composableTwo.composable())
            Column(Modifier.weight(1f)) {
                // The first field is always joined to the next one. A missing stop shows the
                // placeholder label.
                StopField(0, state.coordinates.firstOrNull { it.position == 0 }, true, ConfigInvoker(onEvent, 0)::invoke)
                // The second field is joined only when more stops follow it.
                StopField(1, state.coordinates.firstOrNull { it.position == 1 }, others.isNotEmpty(), ConfigInvoker(onEvent, 1)::invoke)
            }
        }
        // The last of the others has no line after it. Each row opens the search for its own
        // position.
        others.forEach { stop ->
            StopField(stop.position, stop, stop != others.last()) { onEvent(OpenSearchScreenClick(stop.position)) }
        }
        // A new stop takes the highest position plus one, but never less than 2. Positions 0,1,2
        // give 3. Only position 0, or no stops at all, gives 2, which leaves position 1 empty.
        TextButton(onClick = { onEvent(OpenSearchScreenClick(max(2, (state.coordinates.maxOfOrNull { it.position } ?: 0) + 1))) }) {
            Icon(Icons.Filled.Add, null)
            Text(stringResource(R.string.route_add_stop))
        }
        // The weight gives the map all the height left over after the other rows.
        StopsMap(state, Modifier.fillMaxWidth().weight(1f))
        if (state.isErrorNeighboringAddress) Text(stringResource(R.string.route_neighbouring), color = MaterialTheme.colorScheme.error)
        // Optimising needs at least three stops and a NotOptimized route. Premium users also need
        // a token left. Free users pass even at 0 tokens, and the gate in RouteEditorScreen then
        // sends them to the paywall.
        val canOptimise = state.coordinates.size >= 3 && state.optimizedState == NotOptimized && (state.remainingTokenOptimise > 0 || !state.isPremiumUser)
        Text(
            when (state.optimizedState) {
                RouteTooLongError -> stringResource(R.string.route_too_long)
                // Only a NotOptimized route shows the token count. Any other state except
                // RouteTooLongError reads as optimised.
                NotOptimized -> stringResource(R.string.route_optimise_tokens, state.remainingTokenOptimise)
                else -> stringResource(R.string.route_optimised)
            },
            Modifier.padding(horizontal = 16.dp),
        )
        // The switch shows for both optimised states. It is checked only when a summary is
        // present.
        if (state.optimizedState is OptimizedWithSummary || state.optimizedState == AlreadyOptimized) {
            // The switch's new value is ignored; each change sends ToggleSummary with the current
            // stops.
            val onToggle = { _: Boolean -> onEvent(OnOptimizeRoute(state.coordinates, RouteState.OptimiseState.ToggleSummary)) }
            w1_2.p(state.optimizedState is OptimizedWithSummary, onToggle, Modifier.padding(horizontal = 16.dp), currentComposer, 0)
        }
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Box(Modifier.weight(1f)) {
                val onOptimise = { onEvent(OnOptimizeRoute(state.coordinates, RouteState.OptimiseState.OpenDialog)) }
                // OpenDialog here can open the dialog below, since the view model answers it by
                // setting isOpenDialogOptimiseRoute.
                app.ui.shared.AppUtils.OptimiseStatus(state.requestOptimiseRouteState, canOptimise, onOptimise, currentComposer, 0)
            }
            // Saving needs at least two stops, no neighbouring-address error and no optimise
            // request in progress.
            Button(
                onClick = EventInvoker(onEvent, state, 2)::invoke,
                enabled = state.coordinates.size >= 2 && !state.isErrorNeighboringAddress && state.requestOptimiseRouteState != LoadingStatus,
                modifier = Modifier.weight(1f),
                content = DialogButtonContent,
            )
        }
    }
    // The dialog keeps the list of stops it was opened with. Confirming sends those stops, not the
    // current coordinates, together with the current token count.
    state.isOpenDialogOptimiseRoute?.let { stops ->
        AlertDialog(
            onDismissRequest = { onEvent(ClearRouteEvent) },
            title = { Text(stringResource(R.string.route_optimise_title)) },
            text = {
                Column {
                    Text(stringResource(R.string.route_optimise_tokens, state.remainingTokenOptimise))
                    // The spinner or failure line shows inside the dialog while the confirm button
                    // is disabled during loading.
                    RequestStatus(state.requestOptimiseRouteState)
                }
            },
            confirmButton = {
                TextButton(
                    onClick = { onEvent(OnFetchOptimizedRoute(stops, state.remainingTokenOptimise)) },
                    enabled = state.requestOptimiseRouteState != LoadingStatus,
                ) { Text(stringResource(R.string.route_optimise)) }
            },
            dismissButton = { TextButton(onClick = { onEvent(ClearRouteEvent) }) { Text(stringResource(R.string.route_cancel)) } },
        )
    }
}

/** A stop's row: [AnimatedItemContent] (its number, the dashed line to the next stop when [joined], its name). */
@Composable
private fun StopField(index: Int, stop: RouteAddressModel?, joined: Boolean, onClick: () -> Unit) {
    // A stop that is not yet set shows the placeholder label.
    val label = stop?.displayName ?: stringResource(R.string.itinerary_classic_label_textfield)
    // The tracker is remembered so that it lasts across recompositions of this row.
    val contentTracker = remember { mutableStateOf(Unit) }
    // clickable comes before padding, so the touch area includes the padding.
    ConstraintLayout(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp)) {
        // AnimatedItemContent returns content that is invoked at once in this ConstraintLayout
        // scope, passed as this.
        AnimatedItemContent(contentTracker, this, onClick, index, false, label, joined, false) {}()
    }
}

/** The stops on a map, joined by the optimised route when it shows, else by straight legs. */
@Composable
private fun StopsMap(state: BrideNiaState, modifier: Modifier) {
    // The camera is remembered, so the map keeps its position across recompositions.
    val camera = rememberCameraPositionState()
    // The effect refits the camera only when the stops change, not when the optimisation state
    // changes.
    LaunchedEffect(state.coordinates) {
        // Setting camera.position moves the map without animation.
        CenterOnPolylineAction(state) { center -> camera.position = framing(center) }(this)
    }
    val optimised = state.optimizedState
    // Without an optimised route, the line joins the stops straight in list order.
    val line = if (optimised is OptimizedWithSummary) optimised.data else state.coordinates.map { Location(it.latitude, it.longitude) }
    GoogleMap(modifier = modifier, cameraPositionState = camera) {
        state.coordinates.forEach { Marker(state = MarkerState(LatLng(it.latitude, it.longitude)), title = it.displayName) }
        // With fewer than two points no line is drawn, just the markers.
        if (line.size >= 2) Polyline(points = line.map { LatLng(it.latitude, it.longitude) }, color = MaterialTheme.colorScheme.primary)
    }
}

/** The camera that shows all of a polyline's points. */
private fun framing(center: MapCenter): CameraPosition {
    // build() throws on an empty builder, so center.polyline must hold at least one point.
    val bounds = LatLngBounds.builder().apply { center.polyline.forEach(::include) }.build()
    // The span is the larger of the latitude and longitude extents, in degrees.
    val span = max(bounds.northeast.latitude - bounds.southwest.latitude, bounds.northeast.longitude - bounds.southwest.longitude)
    // The zoom is log2(360/span), clamped to 2..15. A span of 1° gives about 8.5, and 0.01° gives
    // 15.1, clamped to 15. A single point has span 0, which gives 15, and 180° gives 1, which
    // becomes 2.
    val zoom = if (span <= 0.0) 15f else (ln(360.0 / span) / ln(2.0)).toFloat().coerceIn(2f, 15f)
    return CameraPosition.fromLatLngZoom(bounds.center, zoom)
}

/** The address search for a stop: suggestions for the text, else the history, and the map picker. */
@Composable
private fun AddressSearch(state: BrideNiaState, onEvent: (LocationUpdateEvent) -> Unit) {
    // The close handler also takes null, which closes the search without an address.
    val onClose = AddressEventMapper(onEvent, state)
    val onSelect = AddressSelectedEventMapper(onEvent, state)
    Column(Modifier.fillMaxSize()) {
        // The search field with its return button: w1_2.o, restarting through ActionLambda 3.
        val hint = stringResource(R.string.route_search_hint)
        // Every keystroke sends the whole text.
        val onText = { text: String -> onEvent(OnChangeSearchText(text)) }
        // The trailing Unit makes the lambda's type () -> Unit.
        val onBack = { onClose(null); Unit }
        restartable(ActionLambda(state.searchText, hint, onText, onBack, 0)) { w1_2.o(state.searchText, hint, onText, onBack) }
        // Tapping the row sends EventInvoker's kind 3 for this state.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = EventInvoker(onEvent, state, 3)::invoke).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.LocationOn, null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.size(8.dp))
            Text(stringResource(R.string.route_select_on_map))
        }
        // The two requests have separate indicators, so two can show at once.
        RequestStatus(state.requestStateAutoCompletion)
        RequestStatus(state.requestStateFetchAddressPosition)
        // Empty text shows the history. Otherwise the suggestions show with their null entries
        // dropped.
        val addresses = if (state.searchText.isEmpty()) state.listAddressHistory else state.listAddressSuggestion.filterNotNull()
        LazyColumn(Modifier.weight(1f)) {
            // Items carry no keys, so rows are matched by index when the list changes.
            items(addresses) { address ->
                Column(Modifier.fillMaxWidth().clickable { onSelect(address) }.padding(horizontal = 16.dp, vertical = 10.dp)) {
                    Text(address.displayName)
                    // The second line shows only when there is a formatted address.
                    if (address.formattedAddress.isNotEmpty()) Text(address.formattedAddress, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        // The factory returns the view held in the state, so this same ad view is the one
        // attached.
        state.nativeAdViewSearchScreen?.let { ad -> AndroidView(factory = { ad }, modifier = Modifier.fillMaxWidth()) }
    }
}

/** The map picker for a stop: the map's centre, reverse-geocoded when confirmed. */
@Composable
private fun MapPicker(state: BrideNiaState, onEvent: (LocationUpdateEvent) -> Unit) {
    // This cast holds because RouteEditorScreen calls MapPicker only for AddressInputState.
    val position = (state.currentScreen as AddressInputState).position
    // The start point falls back in order: the stop at this position, then mapTarget, then the
    // last stop, then 0,0.
    val start = state.coordinates.firstOrNull { it.position == position }?.let { Location(it.latitude, it.longitude) }
        ?: state.mapTarget ?: state.coordinates.lastOrNull()?.let { Location(it.latitude, it.longitude) } ?: Location(0.0, 0.0)
    // The start is used only at creation. Later state changes do not move the camera.
    val camera: CameraPositionState = rememberCameraPositionState {
        this.position = CameraPosition.fromLatLngZoom(LatLng(start.latitude, start.longitude), 15f)
    }
    // Each change of the camera's position restarts the effect and reports the new target, so the
    // last centre stays current while the map moves.
    LaunchedEffect(camera.position) {
        onEvent(OnUpdateLastCenterTarget(Location(camera.position.target.latitude, camera.position.target.longitude)))
    }
    Box(Modifier.fillMaxSize()) {
        GoogleMap(modifier = Modifier.fillMaxSize(), cameraPositionState = camera)
        // The pin is fixed at the centre of the screen; the camera's target, not a marker, is the
        // chosen point.
        Icon(Icons.Filled.Place, null, Modifier.align(Alignment.Center).size(40.dp), tint = MaterialTheme.colorScheme.primary)
        // The top-left button sends EventInvoker's kind 1 for this state.
        IconButton(onClick = EventInvoker(onEvent, state, 1)::invoke, modifier = Modifier.align(Alignment.TopStart), content = ComposableLambdas.composableThree.composable())
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp)) {
            RequestStatus(state.requestStateFetchAddressSelectOnMap)
            // Confirming sends kind 0 and is disabled while the address of the map's centre is
            // being fetched.
            Button(
                onClick = EventInvoker(onEvent, state, 0)::invoke,
                enabled = state.requestStateFetchAddressSelectOnMap != LoadingStatus,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.route_confirm_location)) }
        }
    }
}

/** A request's progress, or its failure. */
@Composable
internal fun RequestStatus(status: AddressFetchState?) {
    // Null and any other state draw nothing, so callers can pass a request's state without a
    // check.
    when (status) {
        LoadingStatus -> CircularProgressIndicator(Modifier.padding(8.dp).height(24.dp))
        // The RouteResults state stands for a failed request here.
        RouteResults -> Text(stringResource(R.string.route_request_failed), Modifier.padding(8.dp), color = MaterialTheme.colorScheme.error)
        else -> Unit
    }
}

/** The optimised route's switch: it shows or hides the route. */
@Composable
internal fun OptimisedRouteSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The label takes the width the switch leaves.
        Text(stringResource(R.string.route_show_optimised), Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** The optimise button with its request's state. */
@Composable
internal fun OptimiseButton(status: AddressFetchState?, enabled: Boolean, onClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.route_optimise)) }
        // Only the failure shows here; the loading state draws nothing below the button.
        if (status == RouteResults) RequestStatus(status)
    }
}

/** A lowered composable lambda as the composable it is. */
private fun g0.c_2.composable(): @Composable () -> Unit = { invoke(currentComposer, 0) }
