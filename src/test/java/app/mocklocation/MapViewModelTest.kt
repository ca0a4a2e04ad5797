package app.mocklocation

import android.Manifest
import android.app.Application
import androidx.room.Room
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
import app.telemetry.ConfigFetcher
import app.telemetry.EventLogger
import app.travel.GetMaxSpeedCircleUseCase
import app.travel.GetMaxSpeedJoystickUseCase
import com.google.android.gms.maps.model.LatLng
import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource
import com.zalnorio.fakegps.features.common.data.localdatabase.route.RouteLocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import localserver.GeoServer
import map.model.MockType
import network.HttpClientHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import preferences.PreferencesRepository
import route.RouteLocalRepository
import testing.locationRepository
import testing.premiumTracker
import localserver.BillingServer

/** The map screen's view model, built with the constructors the app's graph (app.di.ServiceFactory) uses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var server: GeoServer
    private lateinit var billing: BillingServer
    private lateinit var viewModel: MapViewModel
    private val addresses = Room.databaseBuilder(context, AddressLocalDataSource::class.java, "user_address.db")
        .addMigrations(AddressLocalDataSource.migration).build()
    private val routes = Room.databaseBuilder(context, RouteLocalDataSource::class.java, "user_route.db").build()

    @Before fun setUp() {
        server = GeoServer.start()
        System.setProperty(HttpClientHolder.SERVER_PROPERTY, server.url())
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val prefs = PreferencesRepository(context)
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
    }

    @After fun tearDown() {
        System.clearProperty(HttpClientHolder.SERVER_PROPERTY)
        server.stop()
        billing.stop()
        scope.cancel()
        addresses.close()
        routes.close()
    }

    private fun awaitTrue(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out " + viewModel.uiState.value.stateFetchingAddressSinglePoint + " " + viewModel.uiState.value.mapUiModel }
            // The main looper's clock moves with real time, for the view model's delays.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test fun aChosenPointIsMockedAndGetsItsAddress() {
        viewModel.onEvent(OnLongClickMap(LatLng(48.8584, 2.2945)))
        awaitTrue { viewModel.uiState.value.mapUiModel.initialLocation?.latitude == 48.8584 }
        viewModel.onEvent(StartLocation(null))
        awaitTrue { shadowOf(context).peekNextStartedService() != null }
        val data = shadowOf(context).nextStartedService.getSerializableExtra("data") as LocationServiceData
        assertEquals(MockType.SinglePoint, data.mockType)
        assertEquals(2.2945, data.mockLocation.longitude, 1e-9)
        awaitTrue(8000) { viewModel.uiState.value.mapUiModel.initialLocation?.address != null }
    }
}
