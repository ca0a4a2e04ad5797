package app.dialog

import android.Manifest
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.room.Room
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
import app.mocklocation.FavoriteMapClicked
import app.mocklocation.FavoriteShowOnMapChanged
import app.mocklocation.MapViewModel
import app.mocklocation.OnClickOpenDeleteAddressHistory
import app.mocklocation.OnLongClickMap
import app.mocklocation.OpenDetails
import app.favorites.map.SearchScreen
import app.mocklocation.OnOpenDialogDeleteFavorite
import app.mocklocation.ShowFavorites
import app.mocklocation.StartLocation
import app.telemetry.ConfigFetcher
import app.telemetry.EventLogger
import app.travel.GetMaxSpeedCircleUseCase
import app.travel.GetMaxSpeedJoystickUseCase
import app.ui.favorites.BaseValueEncoder
import app.ui.shared.AppUtils
import com.google.android.gms.maps.model.LatLng
import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource
import com.zalnorio.fakegps.features.common.data.localdatabase.route.RouteLocalDataSource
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
import com.zalnorio.fakegps.features.common.data.model.Location
import network.HttpClientHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import preferences.PreferencesRepository
import route.RouteLocalRepository
import testing.locationRepository
import testing.premiumTracker

/**
 * The map screen's dialogs and favourites sheet, hosted in an activity of their own with the map's view model
 * built with the constructors the app's graph (app.di.ServiceFactory) uses.
 */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapDialogsTest {
    private val compose = createComposeRule()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var server: GeoServer
    private lateinit var billing: BillingServer
    private lateinit var prefs: PreferencesRepository
    private lateinit var viewModel: MapViewModel
    private val navigated = mutableListOf<String>()
    private val addresses = Room.databaseBuilder(context, AddressLocalDataSource::class.java, "user_address.db")
        .addMigrations(AddressLocalDataSource.migration).build()
    private val routes = Room.databaseBuilder(context, RouteLocalDataSource::class.java, "user_route.db").build()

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
        compose.setContent {
            MaterialTheme {
                val state by viewModel.uiState.collectAsState()
                if (state.isSearchScreenOpen) SearchScreen(state, viewModel::onEvent)
                MapDialogs(state, viewModel::onEvent) { navigated += it }
                if (state.isShowBottomSheetFavorite) {
                    BaseValueEncoder.FavoritesScreen(
                        rememberModalBottomSheetState(), state.allFavorites, true, { },
                        { }, { viewModel.onEvent(FavoriteShowOnMapChanged(it as Boolean)) },
                        { viewModel.onEvent(OnOpenDialogDeleteFavorite(it as map.model.FavoriteModel)) },
                        { viewModel.onEvent(ShowFavorites) }, currentComposer, 0,
                    )
                }
            }
        }
    }

    @After fun tearDown() {
        // The preferences outlive the test (one DataStore for the process): the next one starts empty.
        testing.awaitWithLooper { prefs.dataStore.edit { it.clear() } }
        System.clearProperty(HttpClientHolder.SERVER_PROPERTY)
        server.stop()
        billing.stop()
        scope.cancel()
        addresses.close()
        routes.close()
    }

    /** Lets the view model's coroutines (on the main looper, with real delays) and the screen run until [condition]. */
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

    private fun createFavorite(latitude: Double, longitude: Double, name: String) {
        viewModel.onEvent(FavoriteMapClicked(latitude, longitude))
        awaitTrue { shows("Give this place a name to find it again.") }
        compose.onNode(hasSetTextAction()).performTextInput(name)
        awaitTrue { viewModel.uiState.value.isShowDialogCreateFavorite?.displayName == name }
        compose.onNodeWithText("Create").performClick()
        awaitTrue { viewModel.uiState.value.allFavorites.any { it.displayName == name } }
    }

    @Test fun aFavouriteIsSavedByNameListedAndDeleted_aThirdFreeOneOpensTheLimitDialog() {
        // A blank name is refused.
        viewModel.onEvent(FavoriteMapClicked(48.8584, 2.2945))
        awaitTrue { shows("Give this place a name to find it again.") }
        compose.onNodeWithText("Create").performClick()
        awaitTrue { shows("Enter a name") }
        compose.onNodeWithText("Cancel").performClick()
        awaitTrue { !shows("Give this place a name to find it again.") }

        createFavorite(48.8584, 2.2945, "Eiffel")
        createFavorite(48.8606, 2.3376, "Louvre")
        viewModel.onEvent(ShowFavorites)
        awaitTrue { shows("Eiffel") && shows("Louvre") }

        viewModel.onEvent(FavoriteMapClicked(45.7640, 4.8357))
        awaitTrue { shows("Favourites limit reached") }
        compose.onNodeWithText("See Premium").performClick()
        awaitTrue { !shows("Favourites limit reached") }
        assertEquals(listOf("paywall/Favorite"), navigated)

        compose.onNode(hasClickAction() and hasParent(hasText("Eiffel"))).performClick()
        awaitTrue { shows("Delete this favourite?") }
        compose.onNodeWithText("Delete").performClick()
        awaitTrue { viewModel.uiState.value.allFavorites.map { it.displayName } == listOf("Louvre") }
        awaitTrue { !shows("Eiffel") }
    }

    private val history get() = viewModel.localRepository as NonFavoriteAddressQuery

    @Test fun typingShowsSuggestions_pickingOneMovesTheMockThereAndRecordsIt() {
        viewModel.onEvent(OpenDetails(null))
        awaitTrue { shows("Search an address") }
        compose.onNode(hasSetTextAction()).performTextInput("Eiffel")
        awaitTrue { shows("Eiffel Tower") }
        compose.onNodeWithText("Eiffel Tower").performClick()
        // The suggestion's place is looked up, the mock's point moves there and the search closes.
        awaitTrue { viewModel.uiState.value.mapUiModel.initialLocation?.address == "Eiffel Tower" && !shows("Search an address") }
        assertEquals(48.858, viewModel.uiState.value.mapUiModel.initialLocation!!.latitude, 0.01)
        awaitTrue { runBlocking { history.observeAddressHistory().first() }.any { it.displayName == "Eiffel Tower" } }
    }

    @Test fun anEmptyQueryShowsTheHistory_anEntryIsDeletedOnceConfirmed() {
        runBlocking { history.saveRecentSearch(AddressModel(null, "louvre", "Louvre Museum", "Paris", Location(48.8606, 2.3376))) }
        viewModel.onEvent(OpenDetails(null))
        compose.onNode(hasSetTextAction()).performTextInput("Lou")
        awaitTrue { !shows("Search history") }
        compose.onNode(hasSetTextAction()).performTextClearance()
        awaitTrue { shows("Search history") && shows("Louvre Museum") }
        compose.onNode(hasClickAction() and hasParent(hasText("Louvre Museum"))).performClick()
        awaitTrue { shows("Delete from history?") }
        compose.onNodeWithText("Delete").performClick()
        awaitTrue { runBlocking { history.observeAddressHistory().first() }.isEmpty() }
        awaitTrue { !shows("Louvre Museum") && !shows("Search history") }
    }

    @Test fun pastTheFreeDailySearchesTheLimitDialogOpens() {
        runBlocking {
            prefs.setStringPref("pref_search_usage_last_date", AppUtils.today(viewModel.searchUsageClient.trustTimeClient).toString())
            prefs.setIntPref("pref_search_usage_count", 2)
        }
        viewModel.onEvent(OpenDetails(null))
        awaitTrue { shows("Search an address") }
        compose.onNode(hasSetTextAction()).performTextInput("Paris")
        awaitTrue { shows("Daily search limit reached") }
        compose.onNodeWithText("See Premium").performClick()
        awaitTrue { !shows("Daily search limit reached") }
        assertEquals(listOf("paywall/Limit Fetch Address"), navigated)
    }

    @Test fun theFirstMockShowsTheConfettiDialogOnce() {
        viewModel.onEvent(OnLongClickMap(LatLng(48.8584, 2.2945)))
        awaitTrue { viewModel.uiState.value.mapUiModel.initialLocation?.latitude == 48.8584 }
        viewModel.onEvent(StartLocation(null))
        awaitTrue { shows("Congratulations!") }
        assertTrue(shows("Your location is now 48.8584, 2.2945."))
        compose.onNodeWithText("Get started").performClick()
        awaitTrue { !shows("Congratulations!") }
        awaitTrue { runBlocking { prefs.getBooleanPref("pref_first_mock_location", true) } == false }
    }
}
