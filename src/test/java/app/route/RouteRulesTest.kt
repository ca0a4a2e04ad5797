/*
 * Drives the route editor and polyline importer view models directly, built from real Room
 * databases, repositories, a local geo server and a local billing server. setUp points the HTTP
 * client at the geo server through a system property before any view model is built, then starts
 * collecting the editor's state. tearDown clears the preferences, the property and both servers.
 * Tests call jobs such as BuildRouteJob, SortedRouteJob and ReloadPlacesJob themselves and then
 * read uiState or state. The results are awaited through awaitWithLooper or awaitEditor.
 */
package app.route

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ads.interstitial.AdsController
import app.ads.interstitial.ConsentManager
import app.data.location.NonFavoriteAddressQuery
import app.editor.AlreadyOptimized
import app.editor.NotOptimized
import app.editor.RouteTooLongError
import app.editor.OptimizedWithSummary
import app.location.LocationDataSource
import app.location2.SearchUsageTracker
import app.route2.polylineLookup
import app.routing.RouteErrorKind
import app.routing.RouteErrorState
import app.telemetry.ConfigFetcher
import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource
import com.zalnorio.fakegps.features.common.data.localdatabase.route.RouteLocalDataSource
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import localserver.BillingServer
import localserver.GeoServer
import map.model.RouteResults
import network.HttpClientHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.PreferencesRepository
import route.RouteLocalRepository
import testing.awaitWithLooper
import testing.locationRepository
import testing.premiumTracker
import testing.awaitTrue

/** The rules that the route editor's and the polyline import's jobs rest on, with the view models the app's graph builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The SupervisorJob keeps one failing child from cancelling the others in the scope that the
     * ads controller and location source share; tearDown cancels it as a whole.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val prefs = PreferencesRepository(context)
    private val addresses = Room.databaseBuilder(context, AddressLocalDataSource::class.java, "user_address.db")
        .addMigrations(AddressLocalDataSource.migration).build()
    private val routeDb = Room.databaseBuilder(context, RouteLocalDataSource::class.java, "user_route.db").build()
    private val routeRepository = RouteLocalRepository(routeDb.routeDao())
    private lateinit var server: GeoServer
    private lateinit var billing: BillingServer
    private lateinit var tracker: SearchUsageTracker
    private lateinit var editor: RouteViewModel
    private lateinit var importer: app.route2.RouteViewModel

    private val eiffel = RouteAddressModel(0, "Eiffel Tower", 48.8582599, 2.2945006)
    private val bigBen = RouteAddressModel(1, "Big Ben", 51.5007292, -0.1246254)
    private val louvre = RouteAddressModel(2, "Louvre Museum", 48.8611473, 2.3380277)
    private val towerBridge = RouteAddressModel(3, "Tower Bridge", 51.5054564, -0.0753565)

    @Before fun setUp() {
        server = GeoServer.start()
        // Set before the view models and their HTTP client are built, so requests go to the local
        // geo server; tearDown clears it again.
        System.setProperty(HttpClientHolder.SERVER_PROPERTY, server.url())
        billing = BillingServer.start()
        val premium = premiumTracker(context, billing)
        val config = ConfigFetcher()
        val ads = AdsController(context, scope, ConsentManager(context), premium, config)
        val places = locationRepository(context, config)
        tracker = SearchUsageTracker(LocationDataSource(context, scope), config, prefs, premium)
        editor = routes.RouteViewModel(
            adsController = ads, premiumEntitlementTracker = premium, locationRepository = places, searchUsageTracker = tracker,
            addressRepo = NonFavoriteAddressQuery(addresses.addressDao()), routeLocalRepository = routeRepository, prefs = prefs,
        )
        importer = routedetails.RouteDetailsViewModel(
            adsController = ads, locationRepository = places, routeLocalRepository = routeRepository, preferencesRepository = prefs,
        )
        // The editor's state is shared while someone collects it, as its screen does.
        CoroutineScope(Dispatchers.Main).launch { editor.state.collect {} }
    }

    @After fun tearDown() {
        // The preferences' store lives as long as the process: the next test class starts without these.
        awaitWithLooper { prefs.dataStore.edit { it.clear() } }
        System.clearProperty(HttpClientHolder.SERVER_PROPERTY)
        server.stop()
        billing.stop()
        scope.cancel()
        // The databases stay open: closing one can deadlock with Room's disk thread refreshing it.
    }

    /**
     * Polls the condition for up to 8000 ms; on timeout the message carries the editor's current
     * state, showing what it reached instead.
     */
    private fun awaitEditor(condition: () -> Boolean) = awaitTrue(8000, { "timed out: " + editor.state.value }, condition = condition)

    /**
     * Each stop goes in at its own position, so a later call with the same positions replaces
     * stops rather than adding more.
     */
    private fun stops(vararg stops: RouteAddressModel) = stops.forEach { editor.upsertRouteAddress(it.position, it) }

    @Test fun anOptimisationThatFailsSpendsNoToken() {
        stops(eiffel, bigBen, louvre)
        awaitWithLooper { prefs.setIntPref("pref_token_optimise", 5) }
        // With the server stopped the optimisation request fails; the token count is set to 5
        // first so the same number can be compared afterwards.
        server.stop()
        awaitWithLooper { BuildRouteJob(editor, listOf(eiffel, bigBen, louvre), 5)() }
        // On failure the optimise request state is back at RouteResults and no token is taken from
        // the 5.
        assertEquals(RouteResults, editor.uiState.value.requestOptimiseRouteState)
        assertEquals(5, awaitWithLooper { prefs.getIntPref("pref_token_optimise") })
    }

    @Test fun aSavedRouteFollowsTheOptimisedRouteOnlyWhileItShows() {
        stops(eiffel, bigBen, louvre, towerBridge)
        awaitWithLooper { BuildRouteJob(editor, listOf(eiffel, bigBen, louvre, towerBridge), 5)() }
        awaitEditor { editor.state.value.optimizedState is OptimizedWithSummary }
        val optimised = (editor.state.value.optimizedState as OptimizedWithSummary).data
        // Matches within 1e-4 degrees on both axes rather than by equality; indexOfFirst gives -1
        // when no point matches.
        fun near(stop: RouteAddressModel) = optimised.indexOfFirst { abs(it.latitude - stop.latitude) < 1e-4 && abs(it.longitude - stop.longitude) < 1e-4 }
        // From the Eiffel Tower to Tower Bridge, the shortest way passes the Louvre before Big Ben.
        assertTrue(near(louvre) < near(bigBen))

        // save emits the editor's create-route event through EventInvoker and runs SortedRouteJob
        // with it. It then reads back the stored polyline of the route whose id the last-route
        // preference holds.
        fun save(): List<*> {
            var saved: Any? = null
            // The callback keeps whatever the invoker passes; the cast on the next line fails if
            // that is not an OnCreateRoute.
            EventInvoker({ saved = it; Unit }, editor.state.value, 2).invoke()
            awaitWithLooper { SortedRouteJob(editor, saved as OnCreateRoute)() }
            // The !! fails here if SortedRouteJob stored no last route id.
            val id = awaitWithLooper { prefs.getLongPref("pref_id_last_route") }!!
            return awaitWithLooper { routeRepository.getRouteById(id) }!!.polyline
        }
        // Saved routes keep their polyline to five decimals, as an encoded polyline does.
        assertEquals(optimised.size, save().size)
        // Hidden, the optimised route stays optimised but a saved route goes straight from stop to stop.
        editor.showOptimizeDialog.value = false
        // Waiting for AlreadyOptimized makes the second save run against the hidden state.
        awaitEditor { editor.state.value.optimizedState == AlreadyOptimized }
        // With the optimised line hidden, the saved polyline holds one point per stop: four.
        assertEquals(4, save().size)
    }

    @Test fun stopsTooFarApartCannotBeOptimised() {
        // Position 1 now holds a stop on another continent, far beyond the editor's distance
        // limit.
        stops(eiffel, RouteAddressModel(1, "Sydney Opera House", -33.8567844, 151.2152967))
        awaitEditor { editor.state.value.optimizedState == RouteTooLongError }
        // Within 5,500 km they can.
        stops(eiffel, bigBen)
        // Big Ben replaces the Sydney stop at position 1, so the error state gives way to
        // NotOptimized.
        awaitEditor { editor.state.value.optimizedState == NotOptimized }
    }

    @Test fun theDailyFreeSearchesEndInTheLimitDialog() {
        // This first search is still within the free allowance and returns the one match.
        awaitWithLooper { ReloadPlacesJob(editor, "Eiffel")() }
        assertEquals("Eiffel Tower", editor.uiState.value.listAddressSuggestion.single()?.displayName)
        // Two more recorded uses after the first search bring the count to where the next search
        // opens the limit dialog instead of fetching.
        awaitWithLooper { repeat(2) { tracker.recordSearchUsage() } }
        // The search text is set first so the test can see the limit path clear it.
        editor.mutableState.value = editor.uiState.value.copy(searchText = "Louvre")
        awaitWithLooper { ReloadPlacesJob(editor, "Louvre")() }
        assertEquals(2, editor.uiState.value.isShowDialogReachLimitFetchAddressWithLimit)
        assertEquals("", editor.uiState.value.searchText)
    }

    @Test fun anUnreadablePolylineIsReported() {
        // This input ends in the Unknow error kind rather than a more specific route error.
        awaitWithLooper { importer.polylineLookup("_p~iF~ps|U_ulL") }
        assertEquals(RouteErrorState(RouteErrorKind.Unknow), importer.uiState.value.error)
    }
}
