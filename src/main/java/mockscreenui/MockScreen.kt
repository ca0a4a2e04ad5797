package mockscreenui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.mocklocation.JoystickStateUpdater
import app.mocklocation.MapCameraFollower
import map.model.MapCenter
import app.mocklocation.LifecycleActionObserver
import app.dialog.MapDialogs
import app.location.ui.MapUiHelpers
import app.mocklocation.OnChangeSearchText
import app.mocklocation.OnClickAddressSearchScreen
import app.mocklocation.OnClickOpenDeleteAddressHistory
import map.model.AddressModel
import app.mocklocation.NavigateBack
import app.mocklocation.ShowFavorites
import app.ui.favorites.BaseValueEncoder
import map.model.LoadingStatus
import navigation.RouteArgs
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.MapScreens
import com.google.android.gms.internal.measurement.w1_2
import app.map.ui.MapContent
import app.map.ui.findActivity
import app.map.ui.isMockLocationAllowed
import app.mocklocation.FetchLocation
import app.mocklocation.ClearSelection
import app.mocklocation.EventAdapter
import app.mocklocation.MapUiState
import app.mocklocation.MockScreenCallbacks
import app.mocklocation.StartLocation
import app.mocklocation.StepByStepPermissionDialogClosed
import app.permission.setup.PermissionWalkthrough
import app.task.call
import app.ui.map.ComposableCache
import app.ui.map.FavoriteIconContent
import g0.asContent
import com.google.android.gms.maps.model.LatLng
import com.zalnorio.fakegps.R
import map.model.MockType
import navigation.BottomNavItem
import navigation.BottomNavItemMap
import navigation.CircleMode
import navigation.JoystickMode
import navigation.NavigationMode

/** The map screen's tabs, in their order. */
val mapTabs = listOf(BottomNavItemMap, CircleMode, JoystickMode, NavigationMode)

/**
 * The map screen, as the navigation graph calls it (lowered): the map, the selected tab's panel,
 * the tabs and the button that starts or stops the mock. [onEvent] takes the view model's events,
 * [onNavigate] a route.
 */
@Suppress("UNCHECKED_CAST")
fun MockScreen(
    windowInfo: Any?, enabled: Boolean, showFavoritesOnMap: Boolean, satellite: Boolean, imperial: Boolean,
    isPremium: Boolean, state: MapUiState, onEvent: Function1<*, *>, onNavigate: Function1<*, *>, callback: Function0<*>,
    composer: Composer, changed: Int,
) = composer.call {
    MockScreen(showFavoritesOnMap, satellite, imperial, isPremium, state, onEvent as (Any?) -> Unit, onNavigate as (Any?) -> Unit)
}

@Composable
fun MockScreen(
    showFavoritesOnMap: Boolean, satellite: Boolean, imperial: Boolean, isPremium: Boolean, state: MapUiState,
    onEvent: (Any?) -> Unit, onNavigate: (Any?) -> Unit,
) {
    val context = LocalContext.current
    // Routes go to the navigation, everything else to the view model.
    val send: (Any?) -> Unit = { if (it is String) onNavigate(it) else if (it != null) onEvent(it) }
    val running = state.mockTypeInService != MockType.None
    // Leaving the screen while the joystick runs floats it over other apps (the setting on, the
    // premium or ad gate open); coming back ends it.
    val overlay = remember { mutableStateOf(false) }
    val firstTime = remember { mutableStateOf(false) }
    LaunchedEffect(state) {
        JoystickStateUpdater(state, overlay, firstTime).run()
        overlay.value = overlay.value && state.isOverlapsEnabled
    }
    // The map hands over its camera: each picked point is centred (the zoom kept), a new tab zooms to
    // its point, a route is framed whole. The first pass once the map has handed it over counts as a new tab.
    val camera = remember { mutableStateOf<((MapCenter) -> Unit)?>(null) }
    val follow = remember { mutableStateOf(true) }
    val cameraTab = remember { mutableStateOf<BottomNavItem?>(null) } as MutableState<BottomNavItem>
    val cameraTarget = remember { mutableStateOf<LatLng?>(null) }
    // Keyed on what it reads, so an address filled in later doesn't cancel a pending move.
    val point = state.mapUiModel.mockLocation?.let { LatLng(it.latitude, it.longitude) }
    LaunchedEffect(point, state.mapUiModel.mockType, state.routeUiState, state.currentUiBottomNavItem, camera.value) {
        if (camera.value != null) MapCameraFollower(state, follow, camera.value, cameraTab, cameraTarget).run()
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleActionObserver(context, send, overlay, firstTime, 0)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    Scaffold(
        bottomBar = { w1_2.h(state.currentUiBottomNavItem, EventAdapter(send, 0).asTabHandler(), currentComposer, 0) },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                // The app can mock only as the phone's mock location app: else the walkthrough shows how.
                onClick = { send(if (running) ClearSelection else if (!context.isMockLocationAllowed) FetchLocation else StartLocation(context.findActivity())) },
                icon = FavoriteIconContent(0, !running) as @Composable () -> Unit, // play while stopped, stop while running
                text = if (running) ({ Text(stringResource(R.string.label_fab_stop)) }) else ComposableCache.cachedLambda.asContent(),
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            val model = state.mapUiModel
            MapContent(
                state.currentMockLocation, model, model.initialLocation?.let { LatLng(it.latitude, it.longitude) },
                MockScreenCallbacks(send, context, 0), null, state.mockTypeInService == MockType.Navigation,
                if (showFavoritesOnMap) state.allFavorites else emptyList(), PaddingValues(), satellite, { camera.value = it }, true, null,
                Modifier.fillMaxSize(),
            )
            Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) {
                    MapScreens.SearchBar(
                        false, !state.isSearchScreenOpen, 0f, model, state.overlapsJoystickState, state.requestStateAutoCompletion, send,
                        currentComposer, 0,
                    )
                }
                IconButton({ send(ShowFavorites) }) { Icon(painterResource(R.drawable.baseline_favorite_24), stringResource(R.string.favorites)) }
                IconButton({ send("settings") }) { Icon(painterResource(R.drawable.baseline_settings_24), stringResource(R.string.setting_title)) }
            }
            MapScreens.MapScreen(
                imperial, isPremium, model, state.routeUiState, state.routeSpeedInKmPerHour, state.overlapsJoystickState,
                state.stateFetchingAddressSinglePoint, send, send,
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(start = 12.dp, end = 12.dp, bottom = 80.dp),
                currentComposer, 0,
            )
        }
    }
    MapDialogs(state, isPremium, { send(it) }, { send(it) })
    if (state.isShowBottomSheetFavorite) {
        BaseValueEncoder.FavoritesScreen(
            rememberModalBottomSheetState(), state.allFavorites, showFavoritesOnMap, MockScreenCallbacks(send, context, 3),
            { send(RouteArgs.fill("paywall/{origin}", "origin", "Favorite")) }, EventAdapter(send, 4).asHandler(),
            EventAdapter(send, 5).asHandler(), { send(ShowFavorites) }, currentComposer, 0,
        )
    }
    // The address search over the map: the typed text's suggestions, else the favourites' entry and
    // the history; a pick moves the mock there, a suggestion's once its place is fetched (the fetch-location dialog:
    // a free user's pick waits out its cooldown, a premium user's goes at once); closed with a place, it picks it.
    if (state.isSearchScreenOpen) {
        MapUiHelpers.SearchScreen(
            isPremium, state.searchText, state.listAddressSuggestion, state.listAddressHistory, state.requestStateFetchAddressPosition,
            state.requestStateAutoCompletion, { it: Any? -> send(if (it is AddressModel) OnClickAddressSearchScreen(it) else NavigateBack) }, { it: Any? -> send(OnClickAddressSearchScreen(it as AddressModel)) },
            { it: Any? -> send(OnClickOpenDeleteAddressHistory(it as AddressModel)) }, { it: Any? -> send(OnChangeSearchText(it as String)) },
            state.allFavorites.isNotEmpty(), { send(ShowFavorites) }, send, state.nativeAdView,
            Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background), currentComposer, 0, 0, 0,
        )
    }
    if (state.isStepByStepPermissionDialogOpen) {
        PermissionWalkthrough { send(StepByStepPermissionDialogClosed(it)) }
    }
}

@Suppress("UNCHECKED_CAST")
private fun EventAdapter.asHandler() = this as (Any?) -> Unit

@Suppress("UNCHECKED_CAST")
private fun EventAdapter.asTabHandler() = this as (BottomNavItem) -> Unit
