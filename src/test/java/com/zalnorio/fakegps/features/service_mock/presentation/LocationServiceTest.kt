/*
 * Runs the mock-location service under Robolectric with one real MockLocationController, a
 * preferences repository and a Room route database, and checks what the location providers then
 * report. Each test calls start(), which sends the start intent the way the app does, picks it up,
 * injects the shared controller and entitlement tracker into a built service, and runs its start
 * command. The engine then moves on Dispatchers.IO, so tests poll in real time through awaitEngine
 * or track. setUp grants location permissions and clears the global joystick flow; tearDown stops
 * the controller, then cancels the scope, then closes the database.
 */
package com.zalnorio.fakegps.features.service_mock.presentation

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.gps.reset.FakeGpsResetViewModel
import app.location.LocationServiceData
import app.location.mock.LocationServiceManager
import app.location.mock.MockLocationProviderManager
import app.location.sim.MockLocationController
import app.overlay.DoubleJoystick
import app.premium.PremiumEntitlementTracker
import app.telemetry.EventLogger
import app.travel.GetMaxSpeedCircleUseCase
import app.travel.LocationProvider
import com.google.android.gms.location.LocationServices
import com.zalnorio.fakegps.features.common.data.localdatabase.route.RouteLocalDataSource
import com.zalnorio.fakegps.features.common.data.model.Location
import geo.calculateAngle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import map.model.MockLocation
import map.model.MockType
import map.model.RouteModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import preferences.PreferencesRepository
import preferences.dataStore
import route.RouteLocalRepository
import testing.awaitTrue
import testing.metres
import testing.reported
import testing.track

/**
 * The mock engine through the service's own intents, its dependencies made with the constructors
 * the app's graph (app.di.ServiceFactory) uses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowTestProviders::class])
class LocationServiceTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * LocationManager is shadowed by ShadowTestProviders: a test provider's set location becomes
     * its last known location, and calls on a provider that is not a test provider throw.
     */
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * SupervisorJob keeps one failing engine coroutine from cancelling the others; IO puts the
     * engine off the main looper, which is why the waits below are in real time.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val prefs = PreferencesRepository(context)
    /**
     * Free user with no expiry: the circle test relies on this for the 5 km/h walking speed.
     */
    private val tracker = PremiumEntitlementTracker().apply {
        premiumStatus = MutableStateFlow(false)
        expirationDate = MutableStateFlow(null)
    }
    /**
     * Built like the app's route database; closed in tearDown after the scope is cancelled, so no
     * engine coroutine is still reading it.
     */
    private val routeDatabase = Room.databaseBuilder(context, RouteLocalDataSource::class.java, "user_route.db").build()
    private val routes = RouteLocalRepository(routeDatabase.routeDao())
    /**
     * The one controller used by the service (set in start) and read directly by the assertions on
     * its state flows.
     */
    private val controller = MockLocationController(
        scope, prefs, routes, EventLogger(context),
        GetMaxSpeedCircleUseCase(tracker, prefs), MockLocationProviderManager(context),
    )

    @Before
    fun setUp() {
        // Robolectric grants no permission by itself, so both location permissions are given
        // before any service start.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // moveInstructions is global: without this reset, a push left by the joystick test would
        // carry into the next test.
        DoubleJoystick.moveInstructions.value = null to 0f
    }

    @After
    fun tearDown() {
        // Stopping comes before the scope is cancelled and the database closed, so the mock ends
        // while its scope and data are still live.
        runBlocking { controller.stop() }
        scope.cancel()
        routeDatabase.close()
    }

    /** Starts the mock as the app does (LocationServiceManager), then hands the intent to the service. */
    private fun start(data: LocationServiceData): ServiceController<LocationService> {
        // Going through LocationServiceManager lets the test check that the app really sends
        // ACTION_START, not an intent built by hand.
        LocationServiceManager(context).startService(data)
        val intent = shadowOf(context).nextStartedService
        assertEquals("ACTION_START", intent.action)
        val service = Robolectric.buildService(LocationService::class.java, intent)
        // Both fields are set before startCommand, so the service's start command works with this
        // controller and tracker.
        service.get().mockLocationRepository = controller
        service.get().dataStore = tracker
        // Start id 1; the stop test later sends its intent with id 2.
        return service.startCommand(0, 1)
    }

    private fun point(lat: Double, lng: Double) = MockLocation(null, lat, lng)

    private fun reported() = reported(context)

    /** Waits (real time: the engine runs on Dispatchers.IO) until [condition] holds; the main looper stays as it is. */
    private fun awaitEngine(condition: () -> Boolean) = awaitTrue(between = {}, condition = condition)

    @Test
    fun singlePointBecomesTheProvidersLocation() {
        val service = start(LocationServiceData(point(48.8584, 2.2945), MockType.SinglePoint))
        // Within 1 cm of the target counts as arrived.
        awaitEngine { reported()?.let { metres(it, Location(48.8584, 2.2945)) < 0.01 } == true }
        // The network provider must carry the point too, not only the provider that reported()
        // reads.
        assertEquals(48.8584, locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)!!.latitude, 1e-9)
        // A foreground notification shows the service went into the foreground.
        assertNotNull(shadowOf(service.get()).lastForegroundNotification)
    }

    @Test
    fun savedRouteIsTravelledAtTheSetSpeed() {
        val from = Location(45.0, 5.0)
        // 0.01° of longitude × 111.32 km × cos 45° ≈ 787 m.
        val to = Location(45.0, 5.01) // about 786 m east
        val id = saveRoute(listOf(from, to))
        // Set before the start, so the first tick already runs at 36 km/h.
        controller.locationState.value = controller.locationState.value.copy(speedKmh = 36.0) // 10 m/s
        start(LocationServiceData(point(from.latitude, from.longitude), MockType.Navigation, id))
        val startedAt = System.currentTimeMillis()
        val positions = track(context, 3000)
        val elapsed = System.currentTimeMillis() - startedAt
        // Eastward along the route, one step of 8 m (10 m/s for a 0.8 s tick) at a time, never
        // faster than the clock.
        assertTrue(positions.size >= 3)
        // The first pair is left out; every later step must stay on latitude 45, move east, and
        // measure 8 m within 5 cm.
        positions.zipWithNext().drop(1).forEach { (a, b) ->
            assertEquals(45.0, b.latitude, 1e-6)
            assertTrue(b.longitude > a.longitude)
            assertEquals(8.0, metres(a, b), 0.05)
        }
        // Distance from the start can be at most 10 m/s × (elapsed seconds + one 0.8 s tick); with
        // 3.1 s elapsed, that is 39 m.
        assertTrue(metres(positions.last(), from) <= 10.0 * (elapsed / 1000.0 + 0.8))
    }

    @Test
    fun joystickDirectionAndPowerMoveThePoint() {
        val start = Location(40.0, -3.0)
        start(LocationServiceData(point(start.latitude, start.longitude), MockType.Joystick))
        // The point must sit at the start before the push, or the distances below would not begin
        // from it.
        awaitEngine { reported()?.let { metres(it, start) < 0.01 } == true }
        // A full push at Car's 50 km/h, held: a step of 11.1 m (0.8 s at 50 km/h) due east each
        // tick, from the last position.
        DoubleJoystick.moveInstructions.value = 90f to 50f
        // More than 12 m means at least two steps of 11.1 m have landed.
        awaitEngine { metres(reported()!!, start) > 12 }
        val moved = reported()!!
        // 50 km/h is 13.89 m/s, which over 0.8 s gives 11.1 m; two steps give 22.2 m within 10 cm.
        assertEquals(22.2, metres(moved, start), 0.1)
        assertEquals(90.0, calculateAngle(start.latitude, start.longitude, moved.latitude, moved.longitude), 1.0)
        // Released, it stays there.
        DoubleJoystick.moveInstructions.value = null to 0f
        // Lets any tick already under way land before the stillness is measured.
        Thread.sleep(300)
        // A single position over 1.6 s, which spans two ticks, means the point no longer moves.
        assertEquals(1, track(context, 1600).size)
    }

    @Test
    fun circleWalksWithinTheRadiusAtItsMaxSpeed() {
        // Written straight into the DataStore under the circle-radius key before the start, so the
        // circle mock uses SMALL from its first tick.
        runBlocking { context.dataStore.edit { it[stringPreferencesKey("pref_circle_radius")] = "SMALL" } }
        val centre = Location(51.5, -0.12)
        start(LocationServiceData(point(centre.latitude, centre.longitude), MockType.Circle))
        val positions = track(context, 3000)
        // Walk (5 km/h without premium) is 1.11 m a 0.8 s tick; SMALL is 500 m around the centre.
        assertTrue(positions.size >= 3)
        // Walking speed is 5 km/h, or 1.389 m/s; × 0.8 s gives 1.11 m, so every step must be at
        // most 1.12 m and the longest one must be a full step.
        val steps = positions.zipWithNext { a, b -> metres(a, b) }
        assertTrue(steps.all { it <= 1.12 })
        assertEquals(1.11, steps.max(), 0.01)
        assertTrue(positions.all { metres(it, centre) <= 500 })
    }

    @Test
    fun stopRemovesTheProvidersAndTheNotification() {
        val service = start(LocationServiceData(point(35.0, 139.0), MockType.SinglePoint))
        awaitEngine { reported() != null }
        // The stop intent is sent to the same service as a second start command.
        service.withIntent(Intent(context, LocationService::class.java).setAction("ACTION_STOP")).startCommand(0, 2)
        // Waits until the service has called stopSelf, and only then runs its destroy.
        awaitEngine { shadowOf(service.get()).isStoppedBySelf }
        service.destroy()
        val notifications = context.getSystemService(NotificationManager::class.java)
        assertEquals(0, shadowOf(notifications).allNotifications.size)
        // With its state back at None, the controller is no longer mocking.
        assertEquals(MockType.None, controller.mockTypeState.value)
        // No test provider is left: setting a test location now fails.
        assertTrue(runCatching { locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true) }.isFailure)
    }

    @Test
    fun resetGpsEndsTheMock() = runTest {
        start(LocationServiceData(point(35.0, 139.0), MockType.SinglePoint))
        awaitEngine { reported() != null }
        val viewModel = FakeGpsResetViewModel(
            LocationProvider(context, LocationServices.getFusedLocationProviderClient(context)),
            LocationServiceManager(context), controller, EventLogger(context),
        )
        viewModel.resetAndFetchLocation()
        // The next started service after the start intent that start() already consumed; the stop
        // intent is checked but never handed to the service, so the states asserted below come
        // from the view model's calls on the controller.
        assertEquals("ACTION_STOP", shadowOf(context).nextStartedService.action)
        assertEquals(MockType.None, controller.mockTypeState.value)
        assertTrue(runCatching { locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true) }.isFailure)
        // The controller reports the mock as off.
        assertFalse(controller.isMockEnabled.value)
    }

    /**
     * insertRoute returns null when it saves nothing, as for a one-point route, so !! fails the
     * test on an unsaved route.
     */
    private fun saveRoute(points: List<Location>): Long =
        runBlocking { routes.insertRoute(RouteModel(null, points, 0.0, false, emptyList(), false))!! }
}
