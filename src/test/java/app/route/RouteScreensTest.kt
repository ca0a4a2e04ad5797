package app.route

import android.Manifest
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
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
import app.location.LocationServiceData
import app.location.mock.LocationServiceManager
import app.location.mock.MockLocationProviderManager
import app.location.sim.MockLocationController
import app.location2.SearchUsageTracker
import app.mocklocation.MapViewModel
import app.premium.PremiumEntitlementTracker
import app.mocklocation.OnClickBottomNav
import app.mocklocation.StartLocation
import app.telemetry.ConfigFetcher
import app.telemetry.EventLogger
import app.travel.GetMaxSpeedCircleUseCase
import app.travel.GetMaxSpeedJoystickUseCase
import bottomnav.NavigationMode
import bridenia.BrideNiaViewModel
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource
import com.zalnorio.fakegps.features.common.data.localdatabase.route.RouteLocalDataSource
import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import localserver.BillingServer
import localserver.GeoServer
import map.model.MockLocation
import map.model.MockType
import map.model.RouteModel
import network.HttpClientHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The route screens' jobs: each screen hosted in an activity with its view model built with the
 * constructors the app's graph (app.di.ServiceFactory) uses, its events going through the view
 * model's onEvent (the merged dispatcher).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp-xhdpi")
class RouteScreensTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val prefs = PreferencesRepository(context)
    private val addresses = Room.databaseBuilder(context, AddressLocalDataSource::class.java, "user_address.db")
        .addMigrations(AddressLocalDataSource.migration).build()
    private val routeDb = Room.databaseBuilder(context, RouteLocalDataSource::class.java, "user_route.db").build()
    private val routeRepository = RouteLocalRepository(routeDb.routeDao())
    private val config = ConfigFetcher()
    private lateinit var server: GeoServer
    private lateinit var billing: BillingServer
    private lateinit var ads: AdsController
    private lateinit var premium: PremiumEntitlementTracker

    @Before fun setUp() {
        server = GeoServer.start()
        System.setProperty(HttpClientHolder.SERVER_PROPERTY, server.url())
        billing = BillingServer.start()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        premium = premiumTracker(context, billing)
        ads = AdsController(context, scope, ConsentManager(context), premium, config)
    }

    @After fun tearDown() {
        awaitWithLooper { prefs.dataStore.edit { it.clear() } }
        System.clearProperty(HttpClientHolder.SERVER_PROPERTY)
        server.stop()
        billing.stop()
        scope.cancel()
        addresses.close()
        routeDb.close()
    }

    private fun show(content: @Composable () -> Unit) = ActivityScenario.launch(ComponentActivity::class.java).also { scenario ->
        scenario.onActivity { it.setContent { content() } }
    }

    private var debug: () -> Any? = { null }

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what " + debug() }
            // The main looper's clock moves with real time, for the jobs' delays.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            compose.waitForIdle()
            Thread.sleep(20)
        }
    }

    private fun awaitText(text: String) = await(text) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun lastRouteId() = awaitWithLooper { prefs.getLongPref("pref_id_last_route") }

    @Test fun anItineraryOfThreeStopsIsBuiltOptimisedAndSaved() {
        // The map picker opens on the last mocked location.
        awaitWithLooper { prefs.saveLastMockLocation(MockLocation("Louvre", 48.8611473, 2.3380277)) }
        val viewModel = routes.RouteViewModel(
            adsController = ads, premiumEntitlementTracker = premium, locationRepository = locationRepository(context, config),
            searchUsageTracker = SearchUsageTracker(LocationDataSource(context, scope), config, prefs, premium),
            addressRepo = NonFavoriteAddressQuery(addresses.addressDao()), routeLocalRepository = routeRepository, prefs = prefs,
        )
        var navigatedTo: String? = null
        debug = { viewModel.state.value }
        show {
            val state by viewModel.state.collectAsState()
            w1_2.l(state, viewModel::onEvent, true, {}, { navigatedTo = it }, currentComposer, 0)
        }.use {
            awaitText("Optimisations left this month: 20")
            // Two stops from the search.
            for ((field, query, place) in listOf(Triple(0, "Eiffel", "Eiffel Tower"), Triple(0, "Big", "Big Ben"))) {
                compose.onAllNodesWithText("Choose a stop")[field].performClick()
                compose.onNode(hasSetTextAction()).performTextInput(query)
                awaitText(place)
                compose.onNodeWithText(place).performClick()
                await("$place as a stop") { viewModel.state.value.coordinates.any { it.displayName.startsWith(place) } }
            }
            // The third picked on the map.
            compose.onNodeWithText("Add a stop").performClick()
            compose.onNodeWithText("Choose on the map").performClick()
            compose.onNodeWithText("Use this location").performClick()
            // The map's centre, reverse-geocoded.
            awaitText("Rue de Rivoli")
            val stops = viewModel.state.value.coordinates
            assertEquals(listOf("Eiffel Tower", "Big Ben"), stops.take(2).map { it.displayName })
            assertEquals(48.8611473, stops[2].latitude, 1e-9)

            compose.onNodeWithText("Optimise").performClick()
            awaitText("Optimise the itinerary")
            compose.onNode(hasText("Optimise") and hasAnyAncestor(isDialog())).performClick()
            awaitText("Optimised")
            // A token is spent, and optimised stops can't be optimised again.
            await("a token spent") { awaitWithLooper { prefs.getIntPref("pref_token_optimise") } == 19 }
            awaitText("Show the optimised route")
            compose.onNodeWithText("Optimise").assertIsNotEnabled()

            compose.onNodeWithText("Create itinerary").performClick()
            await("the saved route") { navigatedTo == "single_point" }
            val id = lastRouteId()!!
            val saved = awaitWithLooper { routeRepository.getRouteById(id) }!!
            assertEquals(stops, saved.coordinates)
            assertTrue(saved.polyline.size > 3)
        }
    }

    @Test fun aPastedPolylineIsConfirmedWithItsEndsAndSaved() {
        val viewModel = routedetails.RouteDetailsViewModel(
            adsController = ads, locationRepository = locationRepository(context, config), routeLocalRepository = routeRepository, preferencesRepository = prefs,
        )
        var back = false
        debug = { viewModel.state.value }
        show {
            val state by viewModel.state.collectAsState()
            cards.ListItemsCard(false, state, viewModel::onEvent, { back = true })
        }.use {
            // A polyline of one point is refused.
            compose.onNode(hasSetTextAction()).performTextInput(PolyUtil.encode(listOf(LatLng(48.8582599, 2.2945006))))
            compose.onNodeWithText("Import").performClick()
            awaitText("A route needs at least two points.")

            val line = listOf(LatLng(48.8582599, 2.2945006), LatLng(48.86, 2.32), LatLng(48.8611473, 2.3380277))
            compose.onNode(hasSetTextAction()).performTextReplacement(PolyUtil.encode(line))
            compose.onNodeWithText("Import").performClick()
            awaitText("From: Avenue Gustave Eiffel")
            awaitText("To: Rue de Rivoli")
            compose.onNodeWithText("Create itinerary").performClick()
            await("the saved route") { back }
            val id = lastRouteId()!!
            val saved = awaitWithLooper { routeRepository.getRouteById(id) }!!
            assertEquals(listOf("Avenue Gustave Eiffel", "Rue de Rivoli"), saved.coordinates.map { it.displayName.substringBefore(",") })
            assertEquals(3, saved.polyline.size)
        }
    }

    @Test fun aPreviousRoutePickedOnTheItineraryHomeIsTheOneNavigationTravels() {
        fun save(from: RouteAddressModel, to: RouteAddressModel) = awaitWithLooper {
            val points = listOf(Location(from.latitude, from.longitude), Location(to.latitude, to.longitude))
            routeRepository.insertRoute(RouteModel(null, points, 1000.0, false, listOf(from, to), false))!!
        }
        val older = save(RouteAddressModel(0, "Eiffel Tower", 48.8582599, 2.2945006), RouteAddressModel(1, "Louvre Museum", 48.8611473, 2.3380277))
        save(RouteAddressModel(0, "Big Ben", 51.5007292, -0.1246254), RouteAddressModel(1, "Tower Bridge", 51.5054564, -0.0753565))
        val viewModel = BrideNiaViewModel(routeRepository = routeRepository, preferencesRepository = prefs)
        var back = false
        show {
            val state by viewModel.routes.collectAsState()
            C1_2.p(state, {}, viewModel::onEvent, { back = true })
        }.use {
            awaitText("Big Ben → Tower Bridge")
            compose.onNodeWithText("Eiffel Tower → Louvre Museum").performClick()
            await("the picked route as the last one") { back && lastRouteId() == older }
        }

        // The map's navigation mode travels the last route.
        val logger = EventLogger(context)
        val circle = GetMaxSpeedCircleUseCase(premium, prefs)
        val map = MapViewModel(
            NonFavoriteAddressQuery(addresses.addressDao()), routeRepository, FavoritesUseCase(addresses.favoritesDao(), premium),
            MockLocationController(scope, prefs, routeRepository, logger, circle, MockLocationProviderManager(context)),
            LocationServiceManager(context), prefs, locationRepository(context, config),
            SearchUsageTracker(LocationDataSource(context, scope), config, prefs, premium), premium, ads,
            InterstitialAdManager(ads, prefs, config), logger, config, GetMaxSpeedJoystickUseCase(premium, prefs), circle,
        )
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        map.onEvent(OnClickBottomNav(NavigationMode))
        await("the last route on the map") { map.routeOptions == older }
        map.onEvent(StartLocation(null))
        await("the navigation mock") { shadowOf(context).peekNextStartedService() != null }
        val data = shadowOf(context).nextStartedService.getSerializableExtra("data") as LocationServiceData
        assertEquals(MockType.Navigation, data.mockType)
        assertEquals(older, data.idRoute)
    }
}
