/*
 * Builds the map screen's state from searches, stored favorites, preferences, ads and the mock
 * location controller, and turns screen events into service starts, saved settings and dialog
 * flags. The writable _uiState is combined with derived flows (favorites limit, max speeds,
 * controls, overlay flags, the favorites list) into state. A collector in the second init writes
 * those combined fields back into _uiState, so both flows carry them. Init collectors also copy
 * controller flows into fields such as lastStartTime and isStarted, which selectLocation,
 * selectTab and startMock read when they call startService. onEvent receives every screen event
 * and passes kinds it does not match to the shared dispatcher with kind 2.
 */
package app.mocklocation

import androidx.lifecycle.ViewModel
import app.simulation.MockSimulator
import android.app.Activity
import app.location.sim.updateSpeedCoroutine
import app.location.sim.pendingLocation
import com.revenuecat.purchases.Package
import kotlinx.coroutines.flow.flow
import map.model.JoystickSetting
import map.model.LoadingStatus
import map.model.MockConfig
import map.model.PlaceResult
import map.model.RouteResults
import map.model.SearchState
import mapui.MaxSpeedPair
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import route.RouteByIdLoader
import navigation.BottomNavItem
import paywall.PaywallOffers
import androidx.lifecycle.viewModelScope
import app.ads.interstitial.AdMobClient
import app.ads.interstitial.InterstitialAdManager
import app.address.query.FavoritesUseCase
import app.data.location.NonFavoriteAddressQuery
import app.location.LocationServiceData
import app.location.MapControlsState
import app.location.MapUiModel
import app.location.MockLocationState
import app.location.MockLocationStateCircle
import app.location.MockLocationStateJoystick
import app.location.MockLocationStateNavigation
import app.location.MockLocationStateSinglePoint
import app.location.service.LocationServiceManager
import app.location.sim.MockLocationController
import app.location2.RemoteGeocodingRepository
import app.location2.SearchUsageTracker
import app.premium.BillingRepository
import preferences.PreferencesRepository
import app.route.RouteRepository
import app.telemetry.AnalyticsLogger
import app.telemetry.RemoteConfigClient
import app.travel.GetMaxSpeedCircleUseCase
import app.travel.GetMaxSpeedJoystickUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import map.model.AddressModel
import map.model.CircleRadius
import map.model.FavoriteModel
import map.model.MaxSpeed
import map.model.MockLocation
import map.model.MockType
import map.model.UserMockPreferences
import map.model.copy
import route.RouteLocalRepository

/**
 * Holds the map screen state: search, favorites and the mock location service.
 */
class MapViewModel(
    // data repository
    addressRepo: NonFavoriteAddressQuery,
    routeLocalRepository: RouteRepository,
    favoritesUseCase: FavoritesUseCase,

    // service repository
    mockLocationController: MockLocationController,
    admobClient: LocationServiceManager,
    preferencesRepository: PreferencesRepository,
    locationRepository: RemoteGeocodingRepository,
    searchUsageTracker: SearchUsageTracker,

    // premium
    premiumEntitlementTracker: BillingRepository,
    val adsController: AdMobClient,
    val interstitialAdManager: InterstitialAdManager,

    // observe behavior
    val eventLogger: AnalyticsLogger,
    configFetcher: RemoteConfigClient,
    routeCircleUseCase: GetMaxSpeedJoystickUseCase,
    getMaxSpeedCircleUseCase: GetMaxSpeedCircleUseCase,
    ) : ViewModel() {
    // The names the view model's jobs use for what the graph hands in
    val localRepository = addressRepo
    val routeRepository = routeLocalRepository
    val favoriteRepository = favoritesUseCase
    val mockLocationRepository = mockLocationController
    /**
     * Each alias points at the same object that was passed in. Note the swap: the constructor
     * parameter named admobClient becomes locationServiceManager, while the property admobClient
     * is adsController.
     */
    val locationServiceManager = admobClient
    val preferencesRepo = preferencesRepository
    val geoCodingRepository = locationRepository
    val searchUsageClient = searchUsageTracker
    val billingRepository = premiumEntitlementTracker
    val admobClient = adsController
    private val interstitialAdManagerImpl = interstitialAdManager
    val analyticsLogger = eventLogger
    val remoteConfig = configFetcher
    private val getMaxSpeedJoystickUseCase = routeCircleUseCase

    // searchg and interent conection
    var searchJob: Job? = null

    // service operation (run, stop, move to)
    private var mockJob: Job? = null

    // overlaps
    private var overlapJob: Job? = null
    /**
     * applyRouteSpeed replaces this job and cancels the previous one first, so only one speed
     * update runs at a time.
     */
    var speedJob : Job? = null


    // misc
    var lastStartTime: Long? = null
    /**
     * Copies the controller's isServiceRunning through an init collector. It stays false until the
     * first emission arrives.
     */
    var isStarted: Boolean = false

    // simulate mode
    private val _defaultLocation = MutableStateFlow(
        UserMockPreferences(
            mockLocation = MockLocation(
                name = "Palma",
                latitude = 39.580765,
                longitude = 2.6149261
            ),
            circleRadius = CircleRadius.MEDIUM,
            isMiles = false
        )
    )

    // Service Mode
    val modeFlow = MutableStateFlow<MockLocationState>(MockLocationStateSinglePoint)

    // Overlaps joystick: enabled in the settings and service running
    private val overlapsFlow = combine(
        preferencesRepo.overlapsJoystickFlow,
        modeFlow,
        mockLocationRepository.isServiceRunning
    ) { isEnabled, mode, isServiceRunning ->
        isEnabled && mode == MockLocationStateJoystick && isServiceRunning
    }.catch { emit(false) }

    // Ads shown before the overlaps joystick
    private val overlapsAdsFlow = combine(
        preferencesRepo.useAdsInOverlapsFlow.distinctUntilChanged(),
        preferencesRepo.observePreferences("pref_last_watch_ads_overlaps_joystick"),
        adsController.isInitialized
    ) { useAdsInOverlaps, lastWatchAds, isAdsInitialized ->
        Triple(useAdsInOverlaps, lastWatchAds, isAdsInitialized)
    }

    // Whether the favorites limit is reached, null until the first emission
    private val favoritesLimitFlow: StateFlow<Boolean?> = combine(
        preferencesRepo.isPremiumFlow,
        favoriteRepository.countFlow()
    ) { isPremium, countFavorites ->
        countFavorites >= (if (isPremium) 50 else 2)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    // Joins the joystick and circle maximum speeds into one flow
    private val maxSpeedFlow: StateFlow<MapUiModel> =
        combine(
            getMaxSpeedJoystickUseCase.invoke(),
            getMaxSpeedCircleUseCase.invoke()
        ) { joystickSpeed, circleSpeed ->
            MapUiModel(
                maxSpeedJoystick = joystickSpeed,
                circleMaxSpeed = circleSpeed
            )
        }.stateIn( // Uses the ViewModel's own scope
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = MapUiModel(MaxSpeed.Walk, MaxSpeed.Walk)
        )

    /**
     * favoritesLimitFlow starts at null, so isFavoritesLimitReached stays null until both the
     * premium flag and the favorite count have emitted. combine waits for all five sources to emit
     * once, and until then subscribers see MapControlsState().
     */
    private val mapControlsState: StateFlow<MapControlsState> = combine(
        favoritesLimitFlow,
        _defaultLocation,
        this.modeFlow,
        remoteConfig.isPremiumPlusGlobal,
        maxSpeedFlow
    ) { isFavoritesLimitReached, defaultLocation, modeFlow, isPremiumPlusGlobal, maxSpeed ->
        MapControlsState(
            isFavoritesLimitReached = isFavoritesLimitReached,
            defaultLocation = defaultLocation,
            bottomNavItem = modeFlow,
            isPremiumPlusGlobal = isPremiumPlusGlobal,
            maxSpeed = maxSpeed
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = MapControlsState(),
    )

    // Main UI state
    val _uiState = MutableStateFlow(MapUiState())

    /**
     * The init collector in the second init subscribes to this flow from viewModelScope, so it
     * stays collected for the view model's whole life, not just for 5 seconds after the screen
     * leaves. The collector writes these fields back into _uiState, which feeds this combine
     * again. The cycle settles once a write leaves _uiState equal to its previous value, because
     * MutableStateFlow does not re-emit equal values.
     */
    val state: StateFlow<MapUiState> = combine(
        _uiState,
        mapControlsState,
        overlapsAdsFlow,
        overlapsFlow,
        favoriteRepository.favoritesFlow()
    ) { ui, controls, overlapsAds, isOverlapsEnabled, favorites ->
        ui.copy(
            controls = controls,
            overlapsAds = overlapsAds,
            isOverlapsEnabled = isOverlapsEnabled,
            favorites = favorites
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        MapUiState(),
    )

    /**
     * Automatically workflow
     */
    init {
        // Every collector launched here runs on viewModelScope and stops when the view model is
        // cleared.
        viewModelScope.launch {
            geoCodingRepository.isSearching.collect { isSearching ->
                _uiState.update { currentState ->
                    currentState.copy(isSearching = isSearching)
                }
            }
        }

        // Searchs
        viewModelScope.launch {
            // The first query, whatever its default, always passes distinctUntilChanged, so it
            // records a search and runs search once at startup. Collection is sequential and the
            // source is a conflated StateFlow. If a slow search is running while several queries
            // are typed, the queries in between can be skipped and only the latest one is
            // searched.
            _uiState.map { it.searchQuery }.distinctUntilChanged().collect { query ->
                searchUsageClient.recordSearch()
                val results = localRepository.search(query)
                _uiState.update { currentState ->
                    currentState.copy(searchResults = results)
                }
            }
        }

        // The service's mock type is copied into the UI state, where selectLocation and selectTab
        // compare it with MockType.None to tell whether a mock is running.
        viewModelScope.launch {
            mockLocationRepository.mockType.collect { mockType ->
                _uiState.update { currentState ->
                    currentState.copy(mockTypeInService = mockType)
                }
            }
        }

        // lastStartTime is also written by the map in lastRouteFlow whenever that flow is
        // collected; both read the controller's startTime.
        viewModelScope.launch {
            mockLocationRepository.startTime.collect { startTime ->
                lastStartTime = startTime
            }
        }

        viewModelScope.launch {
            mockLocationRepository.isServiceRunning.collect { isRunning ->
                isStarted = isRunning
            }
        }

        viewModelScope.launch {
            // The interstitial ad is loaded once, when the view model is created.
            interstitialAdManagerImpl.load()
        }

        // Runs on Dispatchers.IO. A null result leaves the Palma default in place, and the default
        // also shows until this finishes.
        viewModelScope.launch(Dispatchers.IO) {
            // Restores the last mocked location
            preferencesRepo.getLastLocation()?.let { last ->
                _defaultLocation.update { it.copy(mockLocation = last) }
            }
        }

        // setCurrentLocation suspends, so favorite requests are handled one at a time, in the
        // order they arrive.
        viewModelScope.launch {
            mockLocationRepository.favoriteRequests.collect { location ->
                setCurrentLocation(location.latitude, location.longitude)
            }
        }
    }

    /**
     * Shows the favorite saved at the given coordinates, or prepares a new one
     * @param latitude latitude
     * @param longitude longitude
     */
    suspend fun setCurrentLocation(latitude: Double, longitude: Double) {
        // getOrNull turns a failed lookup into null. A lookup error is therefore treated as "no
        // favorite here" and falls through to the limit check.
        val favorite = favoriteRepository.findByCoords(latitude, longitude).getOrNull()
        if (favorite != null) {
            _uiState.update { currentState ->
                currentState.copy(existingFavorite = favorite)
            }
            // An existing favorite is only shown; no new favorite is prepared for the same
            // coordinates.
            return
        }
        checkFavoritesLimit(latitude, longitude)
    }

    /**
     * Shows the limit dialog when no more favorites are allowed, else prepares a new favorite
     */
    private suspend fun checkFavoritesLimit(latitude: Double, longitude: Double) {
        // Uses the same thresholds as favoritesLimitFlow, but premium status comes from
        // billingRepository here. Example: a free user with 2 favorites gives 2 >= 2, so the limit
        // dialog opens. A premium user with 2 favorites gets a new one.
        val maxLimit = if (billingRepository.isPremium()) 50 else 2
        if (favoriteRepository.countFavorites() >= maxLimit) {
            _uiState.update { currentState ->
                currentState.copy(showFavoritesLimitDialog = true)
            }
            return
        }
        // The new favorite starts with id 0L and an empty name; only the coordinates are filled
        // in.
        _uiState.update { currentState ->
            currentState.copy(newFavorite = FavoriteModel(0L, "", latitude, longitude))
        }
    }

    /**
     * On select location apply changes to state and modify icons
     */
    fun selectLocation(location: MockLocation) {
        // This is skipped only when a joystick mock is running and the joystick tab is selected;
        // in that case picking a point does nothing. Otherwise, with no mock running or the FAB
        // collapsed, the point is used and saved. With a mock running and the FAB expanded, only
        // the shown tab switches to the running mock's tab.
        if (
            state.value.mockTypeInService != MockType.Joystick || state.value.selectedBottomNavItem != MockLocationStateJoystick
        ) {
            if (
                state.value.mockTypeInService == MockType.None || state.value.isFabExpand == false
            ) {
                // A running mock moves to the new point in the selected tab's mode. With no mock
                // running, the point is only saved.
                if (state.value.mockTypeInService != MockType.None) {
                    startService(
                        location, modeFlow.value, lastStartTime
                    )
                }
                // The save is launched and the method returns right away, without waiting for the
                // write to finish.
                viewModelScope.launch {
                    preferencesRepo.saveLastLocation(location)
                }
                return
            }
            _uiState.update {
                // The tab is read from state.value, not from the update's current value, so it
                // follows the combined state.
                val bottomNavItem = when (state.value.mockTypeInService) {
                    MockType.SinglePoint -> MockLocationStateSinglePoint
                    MockType.Circle -> MockLocationStateCircle
                    MockType.Joystick -> MockLocationStateJoystick
                    MockType.Navigation -> MockLocationStateNavigation
                    MockType.None -> null
                }
                it.copy(
                    currentUiBottomNavItem = bottomNavItem
                )
            }
        }

    }

    fun startService(
        latLng: MockLocation,
        bottomNavItem: MockLocationState,
        timestamp: Long?,
    ) {
        // Any other state value falls to else and starts nothing.
        when (bottomNavItem) {
            MockLocationStateSinglePoint -> {

                val data = LocationServiceData(
                    currentPosition = latLng,
                    modeFlow = MockType.SinglePoint,
                )
                locationServiceManager.startService(data)
            }

            MockLocationStateCircle -> {

                val data = LocationServiceData(
                    currentPosition = latLng,
                    modeFlow = MockType.Circle,
                )
                locationServiceManager.startService(data)
            }

            MockLocationStateJoystick -> {

                val data = LocationServiceData(
                    currentPosition = latLng,
                    modeFlow = MockType.Joystick,
                )
                locationServiceManager.startService(data)
            }

            MockLocationStateNavigation -> {


                // Navigation needs a timestamp. Callers pass lastStartTime, so navigation cannot
                // start until the controller's startTime has emitted a non-null value.
                val data = if (timestamp == null) null else LocationServiceData(
                        currentPosition = latLng,
                        modeFlow = MockType.Navigation,
                        timestamp = timestamp,
                    )
                if (data == null) return
                locationServiceManager.startService(data)
            }
            else -> Unit
        }
    }
    /**
     * Update state
     * @param address address by query select
     */
    fun onSearchResultSelected(address: AddressModel?) {

        // The search job is cancelled before the search fields are cleared.
        searchJob?.cancel()
        // If the query was not already empty, resetting searchQuery makes the query collector in
        // init record and run one more search with the cleared query.
        _uiState.update { currentState ->
            currentState.copy(
                isSearching = false,
                searchQuery = "",
                searchResults = emptyList(),
                searchError = null,
                selectedSearchResult = null
            )
        }
        geoCodingRepository.endAutocompleteSession(clearSuggestions = false)
        // A null address, as sent by NavigateBack, stops here after the reset, so nothing is
        // selected or saved.
        if (address == null) return
        val location = address.location
        // An address without coordinates is not selected, but it is still saved below as a recent
        // search.
        if (location != null) {
            selectLocation(
                    location = MockLocation(
                            name = address.displayName,
                            latitude = location.latitude,
                            longitude = location.longitude
                    )
            )
        }
        viewModelScope.launch {
            localRepository.saveRecentSearch(address)
        }
    }

    /** The screen's state; the view model's jobs update it in place. */
    val uiState get() = _uiState
    /**
     * defaultLocation and mockStatus both return the same mutable _defaultLocation, just as
     * uiState and mutableState return _uiState. Callers holding any of them can write the state.
     */
    val defaultLocation get() = _defaultLocation

    // The merged dispatcher's names (EventDispatchFunction, kind 2)
    val mutableState get() = _uiState
    val mockMode get() = modeFlow
    val mockStatus get() = _defaultLocation
    /**
     * This is a getter, so each read returns the current lastStartTime, which is null until
     * startTime emits.
     */
    val routeOptions get() = lastStartTime
    var placeDetailJob: Job? = null
    var playbackJob: Job? = null
    /**
     * startMock reads this right after FirstMockLocationLoader(this).load() completes; it is false
     * until something sets it.
     */
    var isFirstMock = false
    val simulator = MockSimulator(mockLocationController, viewModelScope)
    val settingsNavigator = DeveloperSettingsNavigator(preferencesRepository.context)

    /**
     * routeId is passed where startService takes the timestamp, so in navigation mode a null
     * routeId starts nothing.
     */
    fun startMocking(location: MockLocation, mode: BottomNavItem, routeId: Long?) = startService(location, mode, routeId)

    /** A picked address: the mock moves there; one without coordinates is looked up first, under the fetch-location dialog. */
    fun selectAddress(address: AddressModel) {
        // With no coordinates, the fetch dialog switches to LoadingStatus. Any earlier lookup is
        // cancelled so only the newest pick can finish, and the search screen stays open.
        if (address.location == null) {
            _uiState.update { it.copy(requestStateFetchAddressPosition = LoadingStatus) }
            placeDetailJob?.cancel()
            placeDetailJob = viewModelScope.launch { lookUpAddress(address) }
            return
        }
        // SyncLambda stores the pick first; the selection's own save then finds that row and only
        // refreshes its last use (run at once, both inserted it).
        viewModelScope.launch {
            SyncLambda(this@MapViewModel, address)()
            onSearchResultSelected(address)
        }
        // This runs at once, before the launched coroutine, so the search screen closes while the
        // save is still pending.
        _uiState.update { it.copy(isSearchScreenOpen = false, requestStateFetchAddressPosition = null) }
    }

    /** Looks up a place's coordinates for the fetch-location dialog, which hands the place back to be selected. */
    suspend fun lookUpAddress(address: AddressModel) {
        // coroutineScope waits for processFavorite and every child it launches, so pendingFavorite
        // is final before it is read below.
        coroutineScope { processFavorite(this@MapViewModel, address) }
        // Anything other than a PlaceResult holding an AddressModel counts as "not found".
        val found = (_uiState.value.pendingFavorite as? PlaceResult)?.data as? AddressModel
        // Example: a found place with a location gives PlaceResult(found); a missing place, or one
        // without coordinates, gives RouteResults.
        _uiState.update { it.copy(requestStateFetchAddressPosition = if (found?.location != null) PlaceResult(found) else RouteResults) }
    }

    // The route of navigation mode: the saved route last chosen
    private val lastRouteFlow = mockLocationRepository.startTime.map { id ->
        lastStartTime = id
        // The route is loaded on Dispatchers.IO. A null id maps to null without loading anything.
        id?.let { withContext(Dispatchers.IO) { RouteByIdLoader(routeRepository, it) } }
    }

    /**
     * Property initializers and init blocks run in the order they appear. lastRouteFlow and the
     * aliases above are therefore set before this block reads them; moving the block above them
     * would find them null.
     */
    init {
        // The combined controls, favourites and overlay flags reach the screen.
        viewModelScope.launch {
            // This collector keeps state subscribed for as long as viewModelScope lives, and
            // copies its four combined fields into _uiState.
            state.collect { combined ->
                _uiState.update {
                    it.copy(
                        controls = combined.controls,
                        overlapsAds = combined.overlapsAds,
                        isOverlapsEnabled = combined.isOverlapsEnabled,
                        favorites = combined.favorites
                    )
                }
            }
        }
        viewModelScope.launch { SettingsCollector(this@MapViewModel).run() }
        viewModelScope.launch { LocationFlowCollector(this@MapViewModel).collectLocation() }
        viewModelScope.launch { MapTypeFlowCollector(this@MapViewModel).collectMapType() }
        viewModelScope.launch { collectAdmobState(this@MapViewModel) }
        viewModelScope.launch { SearchModeCollector(this@MapViewModel).run() }
        viewModelScope.launch { SearchStateCollector(this@MapViewModel).run() }
        viewModelScope.launch { RoutePointsCollector(this@MapViewModel).run() }
        // The tab's map model, the overlay joystick's access, the route and the offers
        viewModelScope.launch {
            // These speeds come from fresh invoke() calls, separate from maxSpeedFlow.
            val speeds = combine(getMaxSpeedJoystickUseCase(), getMaxSpeedCircleUseCase()) { joystick, circle ->
                @Suppress("UNCHECKED_CAST")
                CombineLambda(0)(joystick, circle) as MaxSpeedPair
            }
            // Emits only when the single-point fetch enters or leaves LoadingStatus, not on every
            // change to _uiState.
            val isLoading = _uiState.map { it.stateFetchingAddressSinglePoint == LoadingStatus }.distinctUntilChanged()
            val mapUiModel = combine(_defaultLocation, modeFlow, speeds, isLoading) { prefs, tab, speed, loading ->
                ModeStateBuilder().buildMapUiModel(prefs.lastMockLocation, prefs, tab, loading, speed)
            }
            // Premium is mapped to SearchState.SearchActive and free to HiddenState before being
            // passed to MockLocationStatusResolver with the running flag and the last ad watch.
            val joystickSetting = combine(
                mockLocationRepository.isServiceRunning,
                preferencesRepo.observePreferences("pref_last_watch_ads_overlaps_joystick"),
                preferencesRepo.isPremiumFlow
            ) { running, lastWatch, premium ->
                MockLocationStatusResolver()(running, lastWatch, if (premium) SearchState.SearchActive else SearchState.HiddenState)
            }
            val route = combine(lastRouteFlow, mockLocationRepository.mockType) { route, type ->
                CombineLambda(1)(route, type) as MockConfig
            }
            // null is emitted first so the combine below can produce a state before offerings
            // load. A result that is not PaywallOffers also becomes null.
            val packages = flow {
                emit(null)
                emit((billingRepository.loadOfferings() as? PaywallOffers)?.availablePackages)
            }
            val transform = CombineTransform(this@MapViewModel)
            // Nothing is emitted until all four flows have produced a value. Because packages
            // emits null first, offerings cannot hold this up.
            combine(mapUiModel, joystickSetting, route, packages) { model, setting, routeState, offers ->
                listOf(model, setting, routeState, offers)
            }.collect { (model, setting, routeState, offers) ->
                while (true) {
                    val current = _uiState.value
                    @Suppress("UNCHECKED_CAST")
                    val next = transform(current, model as MapUiModel, setting as JoystickSetting, routeState as MockConfig, offers as List<Package>?)
                    if (_uiState.compareAndSet(current, next)) break
                }
            }
        }
    }

    /** Handles what the screen sends. */
    fun onEvent(event: PreferenceUpdate) {
        when (event) {
            // A chosen point: a favourite's name or a reverse-geocoded address, then the mock moves there
            is OnLongClickMap -> viewModelScope.launch {
                val point = MockLocation(null, event.latLng.latitude, event.latLng.longitude)
                // The tapped point starts without a name. The result of SuspendDispatchLambda kind
                // 0 is cast to MockLocation, so any other return type throws ClassCastException.
                selectLocation(SuspendDispatchLambda(0, null, this@MapViewModel).dispatch(point) as MockLocation)
            }
            is OnClickBottomNav -> selectTab(event.bottomNavItem)
            is StartLocation -> startMock(event)
            // Stops the mock service directly through locationServiceManager.
            ClearSelection -> locationServiceManager.stop()
            is OnChangeRadius -> onEvent(CircleRadiusUpdate(event.radiusCircle))
            is CircleRadiusUpdate -> viewModelScope.launch(block = SaveCircleRadiusLambda(this, event))
            is OnChangeCircleMaxSpeed -> viewModelScope.launch { saveCircleMaxSpeed(this@MapViewModel, event) }
            is OnChangeJoystickMaxSpeed -> viewModelScope.launch { saveJoystickMaxSpeed(this@MapViewModel, event) }
            is JoystickOverlaysToggled -> {
                // The toggle is saved in the background, while the dialog check below reads the
                // current overlapsJoystickState right away.
                viewModelScope.launch { saveJoystickOverlap(this@MapViewModel, event) }
                // A free user whose day of the overlay is over is offered to unlock it (an ad, or premium).
                if (event.isChecked && _uiState.value.overlapsJoystickState == JoystickSetting.MustWatchAds) {
                    _uiState.update { it.copy(isOverlapsJoystickDialogOpen = true) }
                }
            }
            is FavoriteShowOnMapChanged -> viewModelScope.launch(block = SaveShowFavoritesOnMapLambda(this, event))
            // The joystick moves the point; released, its position becomes the last location
            is OnJoystickUpdate -> {
                // The update is published before the position is read. If locationFlow has no
                // position yet, a release stores nothing.
                mockLocationRepository.pendingLocation.publish(event.joystickData)
                val position = mockLocationRepository.locationFlow.value
                if (event.joystickData == null && position != null) {
                    val last = MockLocation(null, position.latitude, position.longitude)
                    viewModelScope.launch { DispatchLambda(this@MapViewModel, last)() }
                }
            }
            is SpeedRouteChanged -> {
                // The speed is written first, because applyRouteSpeed reads it back from _uiState.
                _uiState.update { it.copy(routeSpeedInKmPerHour = event.speedInKmPerHour) }
                applyRouteSpeed()
            }
            // Search
            is OnChangeSearchText -> {
                // Both searchText and searchQuery take the text, so the query collector in init
                // also runs a search for it, in addition to FetchPageLambda.
                _uiState.update { it.copy(searchText = event.text, searchQuery = event.text) }
                searchJob?.cancel()
                // Text made only of whitespace clears the suggestions instead of fetching; the
                // previous fetch was already cancelled above.
                if (event.text.isBlank()) {
                    _uiState.update { it.copy(listAddressSuggestion = listOf(), requestStateAutoCompletion = null) }
                } else {
                    searchJob = viewModelScope.launch { FetchPageLambda(this@MapViewModel, event.text)() }
                }
            }
            is OnClickAddressSearchScreen -> selectAddress(event.address)
            is OpenDetails -> _uiState.update { it.copy(isSearchScreenOpen = true) }
            NavigateBack -> {
                // Cancels any place lookup and closes the search screen.
                // onSearchResultSelected(null) then resets the search fields without selecting or
                // saving anything.
                placeDetailJob?.cancel()
                _uiState.update { it.copy(isSearchScreenOpen = false, searchText = "", requestStateFetchAddressPosition = null) }
                onSearchResultSelected(null)
            }
            is OnClickOpenDeleteAddressHistory ->
                _uiState.update { it.copy(isShowDialogConfirmDeleteAddressHistory = event.address) }
            is ConfirmDeleteAction -> {
                // Without a localId nothing is deleted, but the confirm dialog still closes.
                event.address?.localId?.let { id -> viewModelScope.launch { deleteEntry(this@MapViewModel, id) } }
                _uiState.update { it.copy(isShowDialogConfirmDeleteAddressHistory = null) }
            }
            // Favourites
            is FavoriteMapClicked -> viewModelScope.launch { moveToLocation(this@MapViewModel, event) }
            // Each ShowFavorites event flips the bottom sheet, so two events in a row leave it as
            // it was.
            ShowFavorites -> _uiState.update { it.copy(isShowBottomSheetFavorite = !it.isShowBottomSheetFavorite) }
            is OnUpdateDataDialogCreateFavorite -> _uiState.update { it.copy(isShowDialogCreateFavorite = event.newData) }
            is OnOpenDialogDeleteFavorite -> _uiState.update { it.copy(isShowDialogDeleteFavorite = event.favoriteToDelete) }
            is LocationRequest -> {
                // Saving reuses the SaveFavoriteEvent path. The create dialog and the limit dialog
                // both close whether or not a favorite was given.
                event.favorite?.let { viewModelScope.launch { saveFavorite(this@MapViewModel, SaveFavoriteEvent(it)) } }
                _uiState.update { it.copy(isShowDialogCreateFavorite = null, isShowDialogLimitFavorite = false) }
            }
            is SaveFavoriteEvent -> viewModelScope.launch { saveFavorite(this@MapViewModel, event) }
            is MapReset -> {
                // A favorite launches FetchAddressPositionLambda; the delete dialog closes either
                // way.
                event.favorite?.let { viewModelScope.launch(block = FetchAddressPositionLambda(this, it)) }
                _uiState.update { it.copy(isShowDialogDeleteFavorite = null) }
            }
            // Dialogs
            ApplicationMockState -> {
                // The dialog closes at once, and saveFirstMockLocation runs afterwards in the
                // background.
                _uiState.update { it.copy(isShowDialogFirstMock = false) }
                viewModelScope.launch { saveFirstMockLocation(this@MapViewModel) }
            }
            JoystickEvent -> _uiState.update { it.copy(isOverlapsJoystickDialogOpen = false) }
            JoystickSpeedEvent -> _uiState.update { it.copy(isMaxSpeedJoystickPremiumDialogOpen = false) }
            FetchAddressEvent -> _uiState.update { it.copy(isShowDialogReachLimitFetchAddressWithLimit = null) }
            DismissDialog -> _uiState.update { it.copy(isShowDialogServiceActiveInOtherScreen = null) }
            // Switches to the tab held in the dialog field; selectTab then clears that field.
            ConfirmSelection -> _uiState.value.isShowDialogServiceActiveInOtherScreen?.let { selectTab(it) }
            FetchLocation -> _uiState.update { it.copy(isStepByStepPermissionDialogOpen = true) }
            RefreshState, is StepByStepPermissionDialogClosed ->
                _uiState.update { it.copy(isStepByStepPermissionDialogOpen = false) }
            ShowOverlapsAd -> viewModelScope.launch { saveLastWatchAds(this@MapViewModel) }
            LoadOverlapsAd -> admobClient.loadRewardedAd()
            is PermissionStatus -> _uiState.update {
                // A denied permission reopens the step-by-step dialog, and a granted one closes
                // it.
                it.copy(hasLocationPermission = event.isGranted, isStepByStepPermissionDialogOpen = !event.isGranted)
            }
            is MapIconAction -> _uiState.update { it.copy(hasLocationPermission = event.hasLocation) }
            FavoriteSelected -> _uiState.update { it.copy(isShowBottomSheetFavorite = false) }
            // The rest: the merged dispatcher's kind 2 (playback, sharing, markers, dialogs)
            else -> app.dispatch.dispatchEvent(this, 2, event)
        }
    }

    /** The tab's mode; a running mock follows it. */
    private fun selectTab(item: BottomNavItem) {
        // modeFlow changes first, so every combine that reads it sees the new tab. Example:
        // switching to navigation while a circle mock runs calls applyRouteSpeed, then restarts
        // the service in navigation mode at lastMockLocation, which only works with a non-null
        // lastStartTime.
        modeFlow.value = item
        _uiState.update { it.copy(currentUiBottomNavItem = item, isShowDialogServiceActiveInOtherScreen = null) }
        if (_uiState.value.mockTypeInService != MockType.None) {
            if (item == MockLocationStateNavigation) applyRouteSpeed()
            startService(_defaultLocation.value.lastMockLocation, item, lastStartTime)
        }
    }

    /** Starts the tab's mock at the chosen point; the first one shows its dialog, later ones an interstitial. */
    private fun startMock(event: StartLocation) {
        val tab = modeFlow.value
        if (tab == MockLocationStateNavigation) applyRouteSpeed()
        // The service starts before the first-mock check. On a first mock only the dialog is
        // shown, and SuspendActionRunner and startLocation are skipped.
        startService(_defaultLocation.value.lastMockLocation, tab, lastStartTime)
        viewModelScope.launch {
            FirstMockLocationLoader(this@MapViewModel).load()
            if (isFirstMock) {
                _uiState.update { it.copy(isShowDialogFirstMock = true) }
            } else {
                SuspendActionRunner(this@MapViewModel).runAction()
                startLocation(this@MapViewModel, event)
            }
        }
    }

    /** The route's speed reaches the mock engine. */
    private fun applyRouteSpeed() {
        // Example: with two quick speed changes, the first job is cancelled and only the second
        // speed reaches updateSpeedCoroutine.
        speedJob?.cancel()
        val speed = _uiState.value.routeSpeedInKmPerHour
        speedJob = viewModelScope.launch { updateSpeedCoroutine(speed, mockLocationRepository) }
    }

}
