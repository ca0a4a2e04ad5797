/*
 * Holds the route screen's state. The stop list, a loading flag and a selected optimised route
 * live in private flows, and the public state flow merges them with base screen state, premium
 * status and stored preferences. A search choice goes through updateAddressSearchHistory into
 * upsertRouteAddress, which keeps the stops sorted by position. optimiseRoute moves
 * requestOptimiseRouteState through Loading to Success or Error. Background jobs and the event
 * dispatcher reach the private flows and job handles through the alias members.
 */
package app.route

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.interstitial.AdsController
import app.data.location.NonFavoriteAddressQuery
import app.location2.LocationRepository
import app.premium.PremiumEntitlementTracker
import app.location2.SearchUsageTracker
import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import map.model.AddressModel
import map.model.RouteModel
import preferences.PreferencesRepository
import app.ui.support.AppUtils
import app.editor.ItineraryError
import optimise.RouteOptimised
import route.RouteLocalRepository

class RouteViewModel(
    val admobClient: AdsController,
    billingRepository: PremiumEntitlementTracker,
    val geoCodingRepository: LocationRepository,
    val searchUsageClient: SearchUsageTracker,
    val localRepository: NonFavoriteAddressQuery,
    private val routeLocalRepository: RouteLocalRepository,
    val preferencesRepository: PreferencesRepository,
) : ViewModel() {

    /** Handles the screen's events (the merged dispatcher's kind 9). */
    fun onEvent(event: LocationUpdateEvent) {
        // Forwards the event, with this view model, to the shared dispatcher, and handles nothing
        // here.
        app.dispatch.dispatchEvent(this, 9, event)
    }
    private var geocodeJob: Job? = null
    private var addressJob: Job? = null
    private var addressSearchJob: Job? = null
    var routeJob: Job? = null
    /**
     * Base screen state; the combined flow overwrites its coordinates, optimizedState,
     * remainingTokenOptimise, isErrorNeighboringAddress and isPremiumUser fields.
     */
    private val _state = MutableStateFlow(BrideNiaState())
    private val _addresses = MutableStateFlow<List<RouteAddressModel>>(emptyList())
    private val _isLoading = MutableStateFlow(false)
    private val _selectedAddress = MutableStateFlow<RouteOptimised?>(null)
    private var lastCenterTarget: Location? = null

    /**
     * Merges five sources: base state, the stops, an inner combine of stops, loading flag and
     * selected route reduced by OptimiseCheckLambda into optimizedState, premium status and
     * preferences. remainingTokenOptimise falls back to 20 when pref_token_optimise is unset.
     * isErrorNeighboringAddress compares only adjacent stops: (1,2),(1,2),(3,4) gives true,
     * (1,2),(3,4),(1,2) gives false, and zero or one stop gives false. Upstream collection stops 2
     * ms after the last subscriber leaves, and BrideNiaState() is shown until the first
     * combination.
     */
    val state =
        combine(
            _state,
            _addresses,
            combine(_addresses, _isLoading, _selectedAddress, OptimiseCheckLambda(this, 0)),
            billingRepository.premiumStatus,
            preferencesRepository.dataStore.data,
        ) { baseState, addresses, isLoading, premiumStatus, prefs ->
            baseState.copy(
                coordinates = addresses,
                optimizedState = isLoading as ItineraryError,
                remainingTokenOptimise = prefs[intPreferencesKey("pref_token_optimise")] ?: 20,
                isErrorNeighboringAddress = addresses.zipWithNext().any { (a, b) -> a.latitude == b.latitude && a.longitude == b.longitude },
                isPremiumUser = premiumStatus,
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(2), BrideNiaState())

    init {
        // Starts the map target at the last mock location stored in settings.
        viewModelScope.launch { preferencesRepository.loadSettings().lastMockLocation.let { last -> _state.update { it.copy(mapTarget = Location(last.latitude, last.longitude)) } } }
        viewModelScope.launch { _isLoading.value = true }
        viewModelScope.launch { _selectedAddress.value = null }
        admobClient.loadAds()
        viewModelScope.launch(block = ObserveAddressHistoryLambda(this))
        viewModelScope.launch(block = CollectFetchStateLambda(this))
        viewModelScope.launch(block = CollectOptimiseStateLambda(this))
    }

    // The names that the jobs and the event dispatcher give these members.
    internal val _uiState get() = _state
    val uiState get() = _state
    val mutableState get() = _state
    internal val selectedAddress get() = _selectedAddress
    internal val isLoading get() = _isLoading
    val showOptimizeDialog get() = _isLoading
    /**
     * Property delegation to a property reference, so reading or assigning searchJob reads or
     * assigns addressSearchJob; the two names always hold the same Job.
     */
    var searchJob: Job? by this::addressSearchJob
    var placeDetailJob: Job? by this::addressJob
    var reverseGeocodeJob: Job? by this::geocodeJob
    var selectedLocation: Location? by this::lastCenterTarget

    /** The itinerary's stops, which ClearRouteStateEvent empties. */
    val routeStore = StopList { _addresses.value = emptyList() }

    fun selectAddress(address: AddressModel?, position: Int) = updateAddressSearchHistory(address, position)

    fun onSearchTextChanged(address: AddressModel?, position: Int) = updateAddressSearchHistory(address, position)

    /**
     * Stores a search choice as the stop at position and closes search. A null address stores
     * nothing, and an address without a location stores no stop but still launches
     * ClearSelectionJob. In every case the screen is hidden and its text and results are cleared.
     */
    fun updateAddressSearchHistory(
        address: AddressModel?,
        position: Int,
    ) {
        // Pending reverse-geocode and route jobs are cancelled before the new stop is written.
        geocodeJob?.cancel()
        routeJob?.cancel()
        if (address != null) {
            val location = address.location
            if (location != null) {
                upsertRouteAddress(
                    position,
                    RouteAddressModel(
                        position = position,
                        displayName = address.displayName,
                        latitude = location.latitude,
                        longitude = location.longitude,
                    ),
                )
            }
            viewModelScope.launch {
                ClearSelectionJob(this@RouteViewModel, address)()
            }
        }
        _state.update {
            it.copy(
                searchScreenState = SearchScreenState.Hidden,
                addressSearchText = "",
                addressSearchResults = emptyList(),
            )
        }
    }

    /**
     * Replaces the first stop with a matching position or appends, then sorts by position. For
     * example, positions 0,2 plus a new 1 give 0,2,1 and then 0,1,2, while another stop at 2
     * replaces the old one. The copy is published last, so an exception leaves the list unchanged
     * and is only logged.
     */
    fun upsertRouteAddress(
        position: Int,
        model: RouteAddressModel,
    ) {
        try {
            val currentList = _addresses.value.toMutableList()
            val index = currentList.indexOfFirst { it.position == position }
            if (index != -1) {
                currentList[index] = model
            } else {
                currentList += model
            }
            currentList.sortBy { it.position }
            _addresses.value = currentList.toList()
        } catch (e: Exception) {
            e.printStackTrace()
            LoggingClient.getInstance().logException(e)
        }
    }

    /**
     * Passes the route to routeLocalRepository.fetchRoute and stores the returned id.
     * optimisedCoordinates, when non-null, are sent in place of the stop coordinates, and the
     * original stops go into the model either way.
     */
    internal suspend fun optimiseRoute(
        coordinates: List<RouteAddressModel>,
        optimisedCoordinates: List<Location>?,
    ) {
        try {
            _state.update { it.copy(requestOptimiseRouteState = BrideNiaState.OptimiseState.Loading) }
            val coordinatesSend = optimisedCoordinates ?: coordinates.map { Location(it.latitude, it.longitude) }
            val newRoute =
                RouteModel(
                    null,
                    coordinatesSend,
                    AppUtils.Companion.typeId(coordinatesSend),
                    false,
                    coordinates,
                    false,
                )
            // A null id sets Error and returns before any route id is stored.
            val routeId = routeLocalRepository.fetchRoute(newRoute) ?: run {
                _state.update { it.copy(requestOptimiseRouteState = BrideNiaState.OptimiseState.Error) }
                return
            }
            preferencesRepository.setLastRouteId(routeId)
            // Success is published one second after the route id is saved.
            delay(1000)
            _state.update {
                it.copy(requestOptimiseRouteState = BrideNiaState.OptimiseState.Success(true))
            }
        } catch (e: Exception) {
            // Any exception from fetching or saving ends in Error instead of propagating.
            _state.update { it.copy(requestOptimiseRouteState = BrideNiaState.OptimiseState.Error) }
        }
    }
}
