package app.mocklocation

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.activity.compose.setContent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.content.ComponentName
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.room.Room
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
import app.overlay.DoubleJoystick
import app.telemetry.ConfigFetcher
import app.telemetry.EventLogger
import app.travel.GetMaxSpeedCircleUseCase
import app.travel.GetMaxSpeedJoystickUseCase
import com.google.android.gms.maps.model.LatLng
import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource
import com.zalnorio.fakegps.features.common.data.localdatabase.route.RouteLocalDataSource
import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.service_mock.presentation.LocationService
import com.zalnorio.fakegps.features.service_mock.presentation.ShadowTestProviders
import geo.calculateDistance
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.BillingServer
import localserver.GeoServer
import map.model.MockType
import map.model.RouteModel
import mockscreenui.MockScreen
import network.HttpClientHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import preferences.PreferencesRepository
import preferences.dataStore
import route.RouteLocalRepository
import testing.locationRepository
import testing.premiumTracker
import testing.awaitWithLooper

/**
 * The map screen's jobs: the screen hosted in an activity, its view model built with the
 * constructors the app's graph (app.di.ServiceFactory) uses, the location service run with the
 * intents the screen sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class MapShotTmp {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private lateinit var scenario: ActivityScenario<ComponentActivity>
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var server: GeoServer
    private lateinit var billing: BillingServer
    private lateinit var addresses: AddressLocalDataSource
    private lateinit var routeDatabase: RouteLocalDataSource
    private lateinit var routes: RouteLocalRepository
    private lateinit var controller: MockLocationController
    private lateinit var viewModel: MapViewModel
    private val services = mutableListOf<ServiceController<LocationService>>()
    private val navigated = mutableListOf<String>()

    private fun setUp(premium: Boolean = false, imperial: Boolean = false) {
        server = GeoServer.start()
        System.setProperty(HttpClientHolder.SERVER_PROPERTY, server.url())
        billing = BillingServer.start()
        if (premium) billing.grantPremium()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        DoubleJoystick.moveInstructions.value = null to 0f
        addresses = Room.databaseBuilder(context, AddressLocalDataSource::class.java, "user_address.db")
            .addMigrations(AddressLocalDataSource.migration).build()
        routeDatabase = Room.databaseBuilder(context, RouteLocalDataSource::class.java, "user_route.db").build()
        val prefs = PreferencesRepository(context)
        val tracker = premiumTracker(context, billing)
        val config = ConfigFetcher()
        val logger = EventLogger(context)
        routes = RouteLocalRepository(routeDatabase.routeDao())
        val circle = GetMaxSpeedCircleUseCase(tracker, prefs)
        val ads = AdsController(context, scope, ConsentManager(context), tracker, config)
        controller = MockLocationController(scope, prefs, routes, logger, circle, MockLocationProviderManager(context))
        viewModel = MapViewModel(
            NonFavoriteAddressQuery(addresses.addressDao()), routes, FavoritesUseCase(addresses.favoritesDao(), tracker),
            controller, LocationServiceManager(context), prefs, locationRepository(context, config),
            SearchUsageTracker(LocationDataSource(context, scope), config, prefs, tracker), tracker, ads,
            InterstitialAdManager(ads, prefs, config), logger, config, GetMaxSpeedJoystickUseCase(tracker, prefs), circle,
        )
        if (premium) assertTrue(awaitWithLooper { tracker.checkPremiumEntitlement() })
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        scenario = ActivityScenario.launch(ComponentActivity::class.java)
        scenario.onActivity { activity ->
            activity.setContent {
                val state by viewModel.uiState.collectAsState()
                MaterialTheme {
                    MockScreen(true, false, imperial, premium, state, { viewModel.onEvent(it as PreferenceUpdate) }, { navigated += it as String })
                }
            }
        }
    }

    @After fun tearDown() {
        services.forEach { runCatching { it.destroy() } }
        scenario.close()
        runBlocking { controller.stop() }
        System.clearProperty(HttpClientHolder.SERVER_PROPERTY)
        server.stop()
        billing.stop()
        scope.cancel()
        addresses.close()
        routeDatabase.close()
    }

    /** Waits (real time: the engine and the databases run on other threads) until [condition] holds. */
    private fun await(timeoutMs: Long = 8000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: " + viewModel.uiState.value.mapUiModel + " " + viewModel.uiState.value.stateFetchingAddressSinglePoint }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            compose.waitForIdle()
            Thread.sleep(20)
        }
    }

    private fun click(text: String) = compose.onNodeWithText(text, useUnmergedTree = true).performClick()

    private fun shows(text: String) = compose.onAllNodes(androidx.compose.ui.test.hasText(text, substring = true), useUnmergedTree = true)
        .fetchSemanticsNodes().isNotEmpty()

    /** Runs the mock the screen last started, as Android would run the service with its intent. */
    private fun runStartedService(): LocationServiceData {
        await { shadowOf(context).peekNextStartedService() != null }
        var intent = shadowOf(context).nextStartedService
        while (shadowOf(context).peekNextStartedService() != null) intent = shadowOf(context).nextStartedService
        val service = Robolectric.buildService(LocationService::class.java, intent)
        service.get().mockLocationRepository = controller
        service.get().dataStore = viewModel.billingRepository
        services += service.startCommand(0, services.size + 1)
        return intent.getSerializableExtra("data") as LocationServiceData
    }

    private fun reported(): Location? = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { Location(it.latitude, it.longitude) }

    private fun metres(a: Location, b: Location) = calculateDistance(a.latitude, a.longitude, b.latitude, b.longitude) * 1000

    @Test fun shot() {
        setUp()
        viewModel.onEvent(MapClickAction(LatLng(48.8584, 2.2945)))
        await { shows("Avenue Gustave Eiffel") }
        for (tab in listOf("Single point", "Circle", "Joystick", "Navigation")) {
            click(tab)
            repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); compose.waitForIdle() }
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
                view.draw(android.graphics.Canvas(bitmap))
                java.io.File("target/map_$tab.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
    }
}
