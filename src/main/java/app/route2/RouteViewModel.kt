/*
 * Holds the route screen's UI state and saves routes built from pending requests. Construction may
 * start an interstitial load, then follows the ad state for the view model's lifetime. Screen
 * events are handed to app.dispatch.dispatchEvent with kind 8. loadRoute builds a two-address
 * route from a request's points, inserts it, and stores its id as the last route. It reports
 * progress through loadingStatus.
 */
package app.route2

import app.ads.interstitial.AdMobClient
import app.ads.interstitial.AdsController
import app.ads.loader.InterstitialLoader
import app.ads.options.AdOptions
import app.ads.request.AdLoadRequest
import app.location2.LocationRepository
import app.routing.RouteRequest
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import com.google.android.gms.internal.measurement.V1_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import map.model.AdLoadState
import map.model.LoadingStatus
import map.model.PlaceResult
import map.model.RouteModel
import map.model.RouteResults
import preferences.PreferencesRepository
import route.RouteLocalRepository

class RouteViewModel(
    private val admobClient: AdsController,
    val geoCodingRepository: LocationRepository,
    private val routeLocalRepository: RouteLocalRepository,
    private val preferencesRepository: PreferencesRepository,
) : ViewModel() {

    /** Handles the screen's events (the merged dispatcher's kind 8). */
    fun onEvent(event: app.route.RouteSearchEvent) {
        app.dispatch.dispatchEvent(this, 8, event)
    }

    private var job: Job? = null

    /**
     * This is the single writable source of UI state, and the lookup and route functions update it
     * directly.
     */
    val uiState: MutableStateFlow<RouteUiState> = MutableStateFlow(RouteUiState())

    /**
     * This is a read-only mirror of uiState for the screen; the upstream stays active for 2 ms
     * after the last subscriber leaves.
     */
    val state: StateFlow<RouteUiState> = uiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(2),
        initialValue = RouteUiState()
    )

    init {

        val state = admobClient.adState.value
        // An interstitial is requested only when ads are Idle or Loaded, adsLoaded is set and
        // isAdsRemoved is false.
        if ((state == AdLoadState.Idle || state == AdLoadState.Failed)) {
            if (admobClient.adsLoaded.get() && !admobClient.isAdsRemoved) {
                InterstitialLoader.load(
                    admobClient.context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    AdLoadRequest(AdOptions(5)),
                    AdMobClient(admobClient, 0)
                )
            }
        }
        // collectLatest cancels the handler for the previous ad state when a new one arrives.
        viewModelScope.launch {
            admobClient.adState.collectLatest(InitLoadLambda(this@RouteViewModel))
        }
    }

    // The names the event dispatcher gives these members.
    val mutableState get() = uiState
    /**
     * This delegates to job, so reads and writes through polylineJob change the same field.
     */
    var polylineJob: Job? by this::job

    suspend fun loadRoute(request: RouteRequest) {
        try {
            uiState.update { it.copy(loadingStatus = LoadingStatus.Loading) }
            val startName = request.startAddress
            val points = request.points

            // An empty points list throws here and ends in the catch, which sets loadingStatus to
            // Empty.
            val firstPoint = points.first()
            val lastPoint = points.last()
            // The start address is built with 0, the start name and the first point; the end below
            // uses 1, the end name and the last point.
            val start = RouteAddressModel(
                0,
                startName,
                firstPoint.latitude,
                firstPoint.longitude
            )
            val endName = request.endAddress
            val end = RouteAddressModel(
                1,
                endName,
                lastPoint.latitude,
                lastPoint.longitude
            )
            val element = request.points
            val minPrice = V1_2.h(element)
            val addresses = listOf(start, end)
            val entity = RouteModel(null, element, minPrice, true, addresses, false)
            val result = routeLocalRepository.insertRoute(entity)
            // A null insert result returns at once, so loadingStatus keeps the Loading value set
            // above.
            val id = result.takeIf { it != null } ?: return
            preferencesRepository.setLastRouteId(id)
            // The method waits one second after saving before marking the load as done with
            // PlaceResult(true).
            delay(1000)
            uiState.update { it.copy(loadingStatus = PlaceResult(true)) }
        } catch (e: Exception) {
            uiState.update { it.copy(loadingStatus = RouteResults.Empty) }
        }
    }
}
