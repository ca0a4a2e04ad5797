package app.favorites

import android.Manifest
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.address.query.FavoritesUseCase
import app.ads.interstitial.AdsController
import app.ads.interstitial.ConsentManager
import app.ads.interstitial.InterstitialAdManager
import app.data.location.NonFavoriteAddressQuery
import app.location.LocationDataSource
import app.location.mock.LocationServiceManager
import app.location.mock.MockLocationProviderManager
import app.location.sim.MockLocationController
import app.location2.SearchUsageTracker
import app.mocklocation.MapClickAction
import app.mocklocation.MapViewModel
import app.mocklocation.PreferenceUpdate
import app.telemetry.ConfigFetcher
import app.telemetry.EventLogger
import app.travel.GetMaxSpeedCircleUseCase
import app.travel.GetMaxSpeedJoystickUseCase
import app.ui.shared.AppUtils
import com.google.android.gms.maps.model.LatLng
import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource
import com.zalnorio.fakegps.features.common.data.localdatabase.route.RouteLocalDataSource
import com.zalnorio.fakegps.features.common.data.model.Location
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.BillingServer
import localserver.GeoServer
import map.model.AddressModel
import mockscreenui.MockScreen
import network.HttpClientHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import preferences.PreferencesRepository
import route.RouteLocalRepository
import testing.awaitWithLooper
import testing.locationRepository
import testing.premiumTracker

/**
 * The address search, the search quota, the favourites and the first mock's dialog, used on the map
 * screen hosted in an activity, with its view model built with the constructors the app's graph
 * (app.di.ServiceFactory) uses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchAndFavouritesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var server: GeoServer
    private lateinit var billing: BillingServer
    private lateinit var prefs: PreferencesRepository
    private lateinit var viewModel: MapViewModel
    private lateinit var scenario: ActivityScenario<ComponentActivity>
    private val navigated = mutableListOf<String>()
    private val addresses = Room.databaseBuilder(context, AddressLocalDataSource::class.java, "user_address.db")
        .addMigrations(AddressLocalDataSource.migration).build()
    private val routes = Room.databaseBuilder(context, RouteLocalDataSource::class.java, "user_route.db").build()
    private val history get() = viewModel.localRepository as NonFavoriteAddressQuery

    @Before fun setUp() {
        server = GeoServer.start()
        System.setProperty(HttpClientHolder.SERVER_PROPERTY, server.url())
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        prefs = PreferencesRepository(context)
        billing = BillingServer.start()
        val tracker = premiumTracker(context, billing)
        val config = ConfigFetcher()
        val logger = EventLogger(context)
        val routeRepository = RouteLocalRepository(routes.routeDao())
        val circle = GetMaxSpeedCircleUseCase(tracker, prefs)
        val ads = AdsController(context, scope, ConsentManager(context), tracker, config)
        viewModel = MapViewModel(
            NonFavoriteAddressQuery(addresses.addressDao()), routeRepository, FavoritesUseCase(addresses.favoritesDao(), tracker),
            MockLocationController(scope, prefs, routeRepository, logger, circle, MockLocationProviderManager(context)),
            LocationServiceManager(context), prefs, locationRepository(context, config),
            SearchUsageTracker(LocationDataSource(context, scope), config, prefs, tracker), tracker, ads,
            InterstitialAdManager(ads, prefs, config), logger, config, GetMaxSpeedJoystickUseCase(tracker, prefs), circle,
        )
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        scenario = ActivityScenario.launch(ComponentActivity::class.java)
        scenario.onActivity { activity ->
            activity.setContent {
                val state by viewModel.uiState.collectAsState()
                MaterialTheme {
                    MockScreen(true, false, false, false, state, { viewModel.onEvent(it as PreferenceUpdate) }, { navigated += it as String })
                }
            }
        }
    }

    @After fun tearDown() {
        scenario.close()
        // The preferences outlive the test (one store for the process): the next one starts from none.
        awaitWithLooper { prefs.dataStore.edit { it.clear() } }
        System.clearProperty(HttpClientHolder.SERVER_PROPERTY)
        server.stop()
        billing.stop()
        scope.cancel()
        addresses.close()
        routes.close()
    }

    /** Lets the view model (on the main looper, with real delays) and the screen run until [condition]. */
    private fun awaitTrue(timeoutMs: Long = 8000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: " + viewModel.uiState.value }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            compose.waitForIdle()
            Thread.sleep(20)
        }
        compose.waitForIdle()
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun click(text: String) = compose.onNodeWithText(text, useUnmergedTree = true).performClick()

    private fun savedHistory() = runBlocking { history.observeAddressHistory().first() }

    /** Chooses a point on the map (its click handler: Google's map draws nothing here) and asks to keep it as [name]. */
    private fun saveFavourite(latitude: Double, longitude: Double, name: String) {
        viewModel.onEvent(MapClickAction(LatLng(latitude, longitude)))
        awaitTrue { shows("$latitude, $longitude") }
        compose.onNode(hasContentDescription("Favourite")).performClick()
        awaitTrue { shows("Give this place a name to find it again.") }
        compose.onNode(hasSetTextAction() and hasText("Name")).performTextInput(name)
        click("Create")
        awaitTrue { viewModel.uiState.value.allFavorites.any { it.displayName == name } }
    }

    @Test fun typingShowsSuggestions_pickingOneMovesTheMockThereAndRecordsIt() {
        click("Search an address")
        compose.onNode(hasSetTextAction()).performTextInput("Eiffel")
        awaitTrue { shows("Eiffel Tower") }
        click("Eiffel Tower")
        // The suggestion's place is looked up, the chosen point moves there and the search closes.
        awaitTrue { viewModel.uiState.value.mapUiModel.initialLocation?.address == "Eiffel Tower" && !viewModel.uiState.value.isSearchScreenOpen }
        assertEquals(48.858, viewModel.uiState.value.mapUiModel.initialLocation!!.latitude, 0.01)
        awaitTrue { savedHistory().any { it.displayName == "Eiffel Tower" } }
    }

    @Test fun anEmptyQueryShowsTheHistory_anEntryIsDeletedOnceConfirmed() {
        runBlocking { history.saveRecentSearch(AddressModel(null, "louvre", "Louvre Museum", "Paris", Location(48.8606, 2.3376))) }
        click("Search an address")
        compose.onNode(hasSetTextAction()).performTextInput("Lou")
        awaitTrue { !shows("Search history") }
        compose.onNode(hasSetTextAction()).performTextClearance()
        awaitTrue { shows("Search history") && shows("Louvre Museum") }
        compose.onNode(hasClickAction() and hasParent(hasText("Louvre Museum"))).performClick()
        awaitTrue { shows("Delete from history?") }
        click("Delete")
        awaitTrue { savedHistory().isEmpty() && !shows("Louvre Museum") }
    }

    @Test fun pastTheFreeDailySearchesTheLimitDialogOpens() {
        awaitWithLooper {
            prefs.setStringPref("pref_search_usage_last_date", AppUtils.today(viewModel.searchUsageClient.trustTimeClient).toString())
            prefs.setIntPref("pref_search_usage_count", 2)
        }
        click("Search an address")
        compose.onNode(hasSetTextAction()).performTextInput("Paris")
        awaitTrue { shows("Daily search limit reached") }
        click("See Premium")
        awaitTrue { !shows("Daily search limit reached") }
        assertEquals(listOf("paywall/Limit Fetch Address"), navigated)
    }

    @Test fun aFavouriteIsSavedByNameListedAndDeleted_aThirdFreeOneOpensTheLimitDialog() {
        // A blank name is refused.
        viewModel.onEvent(MapClickAction(LatLng(48.8584, 2.2945)))
        awaitTrue { shows("48.8584, 2.2945") }
        compose.onNode(hasContentDescription("Favourite")).performClick()
        awaitTrue { shows("Give this place a name to find it again.") }
        click("Create")
        awaitTrue { shows("Enter a name") }
        click("Cancel")
        awaitTrue { !shows("Give this place a name to find it again.") }

        saveFavourite(48.8584, 2.2945, "Eiffel")
        saveFavourite(48.8606, 2.3376, "Louvre")
        compose.onNode(hasContentDescription("Favourites")).performClick()
        awaitTrue { shows("Eiffel") && shows("Louvre") }

        viewModel.onEvent(MapClickAction(LatLng(45.764, 4.8357)))
        awaitTrue { shows("45.764, 4.8357") }
        compose.onNode(hasContentDescription("Favourite")).performClick()
        awaitTrue { shows("Favourites limit reached") }
        click("See Premium")
        awaitTrue { !shows("Favourites limit reached") }
        assertEquals(listOf("paywall/Favorite"), navigated)

        compose.onNode(hasClickAction() and hasParent(hasText("Eiffel"))).performClick()
        awaitTrue { shows("Delete this favourite?") }
        click("Delete")
        awaitTrue { viewModel.uiState.value.allFavorites.map { it.displayName } == listOf("Louvre") && !shows("Eiffel") }
    }

    @Test fun theFirstMockShowsTheConfettiDialogOnce() {
        viewModel.onEvent(MapClickAction(LatLng(48.8584, 2.2945)))
        awaitTrue { shows("48.8584, 2.2945") }
        click("Start")
        awaitTrue { shows("Congratulations!") }
        awaitTrue { shows("Your location is now 48.8584, 2.2945.") }
        click("Get started")
        awaitTrue { !shows("Congratulations!") }
        awaitTrue { awaitWithLooper { prefs.getBooleanPref("pref_first_mock_location", true) } == false }
    }
}
