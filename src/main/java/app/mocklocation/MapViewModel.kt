package app.mocklocation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.interstitial.AdMobClient
import app.ads.interstitial.InterstitialAdManager
import app.address.query.FavoritesUseCase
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
import route.RouteLocalRepository

/**
 * Holds the map screen state: search, favorites and the mock location service.
 */
internal class MapViewModel(
    // data repository
    private val localRepository: RouteLocalRepository,
    private val routeRepository: RouteRepository,
    private val favoriteRepository: FavoritesUseCase,

    // service repository
    private val mockLocationRepository: MockLocationController,
    private val locationServiceManager: LocationServiceManager,
    private val preferencesRepo: PreferencesRepository,
    private val geoCodingRepository: RemoteGeocodingRepository,
    private val searchUsageClient: SearchUsageTracker,

    // premium
    private val billingRepository: BillingRepository,
    private val admobClient: AdMobClient,
    private val interstitialAdManagerImpl: InterstitialAdManager,

    // observe behavior
    private val analyticsLogger: AnalyticsLogger,
    private val remoteConfig: RemoteConfigClient,
    getMaxSpeedJoystickUseCase: GetMaxSpeedJoystickUseCase,
    getMaxSpeedCircleUseCase: GetMaxSpeedCircleUseCase,
    ) : ViewModel() {

    // searchg and interent conection
    private var searchJob: Job? = null

    // service operation (run, stop, move to)
    private var mockJob: Job? = null

    // overlaps
    private var overlapJob: Job? = null
    private var speedJob : Job? = null


    // misc
    private var lastStartTime: Long? = null
    private var isStarted: Boolean = false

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
    private val modeFlow = MutableStateFlow<MockLocationState>(MockLocationStateSinglePoint)

    // Overlaps joystick: enabled in the settings and service running
    private val overlapsFlow = combine(
        preferencesRepo.overlapsJoystickFlow.map { isEnabled ->
            isEnabled && modeFlow.value == MockLocationStateJoystick
        },
        mockLocationRepository.isServiceRunning
    ) { isEnabled, isServiceRunning ->
        isEnabled && isServiceRunning
    }.catch { emit(false) }

    // Ads shown before the overlaps joystick
    private val overlapsAdsFlow = combine(
        preferencesRepo.useAdsInOverlapsFlow.distinctUntilChanged(),
        preferencesRepo.getLongFlow("pref_last_watch_ads_overlaps_joystick"),
        admobClient.isInitialized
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
     * combine waits until all five sources have emitted once; until then, and five seconds after
     * the last collector leaves, MapControlsState() is the value. isFavoritesLimitReached stays
     * null until both premium status and the favorites count have arrived.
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
    private val _uiState = MutableStateFlow(MapUiState())

    /**
     * The combined sources overwrite controls, overlapsAds, isOverlapsEnabled and favorites on
     * every emission, so setting those fields through _uiState has no lasting effect. MapUiState()
     * is shown until every source has emitted.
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
        // Mirrors the repository's searching flag into the UI state for as long as the ViewModel
        // lives.
        viewModelScope.launch {
            geoCodingRepository.isSearching.collect { isSearching ->
                _uiState.update { currentState ->
                    currentState.copy(isSearching = isSearching)
                }
            }
        }

        // Searchs
        viewModelScope.launch {
            // Every _uiState update re-emits, so distinctUntilChanged keeps unrelated updates from
            // re-running the search. The starting query and the reset to "" in
            // onSearchResultSelected are searched and recorded too.
            _uiState.map { it.searchQuery }.distinctUntilChanged().collect { query ->
                searchUsageClient.recordSearch()
                // The search runs inside collect, so a slow query holds back later ones. Because
                // the source is a StateFlow, queries typed in the meantime may be skipped, and
                // only the latest is searched.
                val results = localRepository.search(query)
                _uiState.update { currentState ->
                    currentState.copy(searchResults = results)
                }
            }
        }

        viewModelScope.launch {
            mockLocationRepository.mockType.collect { mockType ->
                _uiState.update { currentState ->
                    currentState.copy(mockTypeInService = mockType)
                }
            }
        }

        // Cached so selectLocation can pass the start time synchronously. A null value makes
        // startService skip Navigation mode.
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
            interstitialAdManagerImpl.load()
        }

        // The preference read runs on IO. When nothing is stored, the default location is kept.
        viewModelScope.launch(Dispatchers.IO) {
            // Restores the last mocked location
            preferencesRepo.getLastLocation()?.let { last ->
                _defaultLocation.update { it.copy(mockLocation = last) }
            }
        }

        // Requests are handled one at a time, because setCurrentLocation suspends inside collect.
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
    private suspend fun setCurrentLocation(latitude: Double, longitude: Double) {
        // A failed lookup counts as "not found" and falls through to the limit check.
        val favorite = favoriteRepository.findByCoords(latitude, longitude).getOrNull()
        if (favorite != null) {
            _uiState.update { currentState ->
                currentState.copy(existingFavorite = favorite)
            }
            return
        }
        checkFavoritesLimit(latitude, longitude)
    }

    /**
     * Shows the limit dialog when no more favorites are allowed, else prepares a new favorite
     */
    private suspend fun checkFavoritesLimit(latitude: Double, longitude: Double) {
        // The limits must match favoritesLimitFlow: 50 with premium, 2 without. Here premium comes
        // from billingRepository, while the flow uses preferencesRepo. Example: a user without
        // premium who has 2 favorites gets the dialog, because 2 >= 2.
        val maxLimit = if (billingRepository.isPremium()) 50 else 2
        if (favoriteRepository.countFavorites() >= maxLimit) {
            _uiState.update { currentState ->
                currentState.copy(showFavoritesLimitDialog = true)
            }
            return
        }
        // Only state is changed here. Nothing is saved, and the new favorite has id 0L and an
        // empty name.
        _uiState.update { currentState ->
            currentState.copy(newFavorite = FavoriteModel(0L, "", latitude, longitude))
        }
    }

    /**
     * On select location apply changes to state and modify icons
     */
    fun selectLocation(location: MockLocation) {
        // Nothing happens while the joystick service is running and the joystick tab is selected.
        if (
            state.value.mockTypeInService != MockType.Joystick || state.value.selectedBottomNavItem != MockLocationStateJoystick
        ) {
            // When no service is running, or the FAB is collapsed, the location is applied
            // directly.
            if (
                state.value.mockTypeInService == MockType.None || state.value.isFabExpand == false
            ) {
                // A running service is restarted at the new location. With MockType.None the
                // location is only stored.
                if (state.value.mockTypeInService != MockType.None) {
                    startService(
                        location, modeFlow.value, lastStartTime
                    )
                }
                // The stored location is the one init restores as the default on the next launch.
                viewModelScope.launch {
                    preferencesRepo.saveLastLocation(location)
                }
                return
            }
            // The service is running and the FAB is expanded, so the tab of the running mode is
            // shown instead of moving.
            _uiState.update {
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
        // Each tab maps to its MockType. Only Navigation needs a start timestamp.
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


                // Without a timestamp, Navigation starts nothing and returns silently.
                val data = if (timestamp == null) null else LocationServiceData(
                        currentPosition = latLng,
                        modeFlow = MockType.Navigation,
                        timestamp = timestamp,
                    )
                if (data == null) return
                locationServiceManager.startService(data)
            }
        }
    }
    /**
     * Update state
     * @param address address by query select
     */
    fun onSearchResultSelected(address: AddressModel?) {

        speedJob?.cancel()
        // The search state is cleared, even when address is null.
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
        // A null address only closes the search. Nothing is selected or saved.
        if (address == null) return
        val location = address.location
        // An address without a location is still saved as a recent search, but nothing moves.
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
}
