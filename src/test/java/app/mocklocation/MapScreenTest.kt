/*
 * Drives the map screen from MainActivity and runs LocationService by hand with each intent the
 * screen starts, then reads what the mock reports. A test opens the map with chosen preferences
 * and picks a point through the screen's own map-click callbacks. It presses the screen's buttons
 * and hands the last started intent to a service built with Robolectric. Every service built is
 * kept in order, so teardown can stop the last one's mock and destroy them all before the activity
 * closes. Positions are checked in metres and bearings from what the app reports over time.
 */
package app.mocklocation

import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import app.location.LocationServiceData
import app.overlay.DoubleJoystick
import com.google.android.gms.maps.model.LatLng
import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import com.zalnorio.fakegps.features.service_mock.presentation.LocationService
import com.zalnorio.fakegps.features.service_mock.presentation.ShadowTestProviders
import compat.ForegroundCompat
import geo.calculateAngle
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import map.model.MockType
import map.model.RouteModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import preferences.dataStore
import testing.Program
import testing.awaitWithLooper
import testing.destinationViewModel
import testing.metres
import testing.reported
import testing.track

/**
 * The map screen's jobs from the program's start: MainActivity through the app's Application and
 * graph with onboarding finished, the location service run with the intents the screen sends.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = [ShadowTestProviders::class])
class MapScreenTest : Program() {
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * Each service built by runStartedService, in start order; the last one runs the current mock.
     */
    private val services = mutableListOf<ServiceController<LocationService>>()

    /** Opens the program on the map, with [prefs] saved before (onboarding already finished). */
    private fun openMap(prefs: (MutablePreferences) -> Unit = {}) {
        grantLocation()
        // A global joystick value that outlives a test: it is set back to no direction and 0 so a
        // push from an earlier test does not move this one's point.
        DoubleJoystick.moveInstructions.value = null to 0f
        scenario = launch(prefs = prefs)
        await { shows("Single point") }
    }

    @After fun tearDown() {
        // The running mock is stopped through the last service's repository before any service is
        // destroyed. A destroy that throws does not keep the others or the scenario from closing.
        services.lastOrNull()?.let { runBlocking { it.get().mockLocationRepository.stop() } }
        services.forEach { runCatching { it.destroy() } }
        scenario.close()
    }

    /**
     * A fresh read of every stored preference on each call, so await can poll it.
     */
    private fun prefs(): Preferences = runBlocking { app.dataStore.data.first() }

    /** The map screen's view model, as the navigation graph keeps it for its destination. */
    private fun viewModel(): MapViewModel {
        lateinit var found: MapViewModel
        // onActivity runs the block on the main thread before returning, so found is set before it
        // is read.
        scenario.onActivity { found = it.destinationViewModel(MapViewModel::class.java) }
        return found
    }

    /** A tap on the map: Google's map does not draw here, so the test calls the handler the screen gives it. */
    private fun tapMap(lat: Double, lng: Double) {
        val viewModel = viewModel()
        // The callbacks' update function forwards each event to the view model as a
        // PreferenceUpdate; invoking the callbacks with a LatLng is the map click.
        scenario.onActivity { MockScreenCallbacks({ viewModel.onEvent(it as PreferenceUpdate) }, it, 0)(LatLng(lat, lng)) }
    }

    /** Runs the mock the screen last started, as Android would run the service with its intent. */
    private fun runStartedService(): LocationServiceData {
        await { shadowOf(app).peekNextStartedService() != null }
        // Intents queue up as the screen starts the service; all are drained and only the last is
        // run, so earlier starts for the same press are skipped.
        var intent = shadowOf(app).nextStartedService
        while (shadowOf(app).peekNextStartedService() != null) intent = shadowOf(app).nextStartedService
        // startId counts up from 1 with each service built: the tabs test's four starts get 1 to
        // 4.
        services += Robolectric.buildService(LocationService::class.java, intent).create().startCommand(0, services.size + 1)
        // The mock's settings travel in the intent's data extra, which is what the tests check.
        return intent.getSerializableExtra("data") as LocationServiceData
    }

    private fun reported() = reported(app)

    /** A route saved as the one last chosen, as the route screens leave it. */
    private fun saveLastRoute(vararg points: Location): Long {
        // The route repository comes from the app's generated component, the same graph the
        // screens use.
        val routes = (app.generatedComponent() as di.AppComponentImpl).routeLocalRepository.get()
        val id = runBlocking { routes.insertRoute(RouteModel(null, points.toList(), 0.0, false, emptyList(), false))!! }
        // The new route's id is stored as the last route, which Navigation mode reads.
        runBlocking { app.dataStore.edit { it[longPreferencesKey("pref_id_last_route")] = id } }
        return id
    }

    private fun shot(name: String) = scenario.onActivity { activity ->
        val view = activity.window.decorView
        // Native graphics mode draws real pixels, so drawing the decor view gives a true picture
        // of the screen.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Written under target/ with the given name, at full PNG quality.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test fun aChosenPointIsMockedAndTheCardShowsItsCoordinatesAndAddress() {
        openMap()
        tapMap(48.8584, 2.2945)
        await { shows("Avenue Gustave Eiffel, 75007 Paris") }
        assertTrue(shows("48.8584") && shows("2.2945"))
        shot("map")
        click("Start")
        assertEquals(MockType.SinglePoint, runStartedService().mockType)
        // The reported position must be within 1 cm of the tapped point.
        await { reported()?.let { metres(it, Location(48.8584, 2.2945)) < 0.01 } == true }
    }

    @Test fun theTabsSwitchTheModeAndTheRunningMockFollows() {
        openMap()
        val id = saveLastRoute(Location(41.89, 12.49), Location(41.89, 12.5))
        tapMap(41.89, 12.49)
        await { shows("41.89") && shows("12.49") }
        click("Start")
        assertEquals(MockType.SinglePoint, runStartedService().mockType)
        await { shows("Stop") }
        click("Circle")
        // Switching tab while a mock runs starts the service again with the new mode.
        assertEquals(MockType.Circle, runStartedService().mockType)
        await { shows("Radius") }
        click("Joystick")
        val joystick = runStartedService()
        assertEquals(MockType.Joystick, joystick.mockType)
        // The joystick starts from the tapped point.
        assertEquals(41.89, joystick.mockLocation.latitude, 1e-9)
        click("Navigation")
        val navigation = runStartedService()
        assertEquals(MockType.Navigation, navigation.mockType)
        // Navigation uses the route saved as the last one.
        assertEquals(id, navigation.idRoute)
        await { shows("km/h") }
        click("Stop")
        // Stopping queues an ACTION_STOP intent for the service.
        await { shadowOf(app).peekNextStartedService()?.action == "ACTION_STOP" }
    }

    @Test fun theRadiusAndTheHighestSpeedsPersist() {
        openMap()
        // A test's own grant makes the user premium; the app keeps the preference the screen reads equal to it.
        asPremium {
            awaitWithLooper { app.packageStatusReceiver.premiumTracker.checkPremiumEntitlement() }
            // The screen's premium preference follows the entitlement check.
            await { prefs()[booleanPreferencesKey("pref_is_premium")] == true }
            click("Circle")
            await { shows("5 km") }
            click("5 km")
            click("20 km/h")
            // The choices are stored by name: 5 km as HIGH, 20 km/h as Bike, then the joystick's
            // 10 km/h as Run.
            await { prefs()[stringPreferencesKey("pref_circle_radius")] == "HIGH" }
            await { prefs()[stringPreferencesKey("pref_circle_max_speed")] == "Bike" }
            click("Joystick")
            await { shows("10 km/h") }
            click("10 km/h")
            await { prefs()[stringPreferencesKey("pref_joystick_max_speed")] == "Run" }
        }
    }

    @Test fun aFreeUserIsOfferedPremiumForAHigherSpeed() {
        openMap()
        click("Circle")
        await { shows("20 km/h") }
        click("20 km/h")
        await { shows("Go Premium") }
        // A free user's choice is not saved: the key stays unset.
        assertEquals(null, prefs()[stringPreferencesKey("pref_circle_max_speed")])
    }

    @Test fun theInAppJoystickMovesTheMockedPoint() {
        openMap()
        tapMap(40.0, -3.0)
        click("Joystick")
        // Switching to Joystick keeps the tapped point.
        await { viewModel().uiState.value.mapUiModel.initialLocation?.latitude == 40.0 }
        click("Start")
        assertEquals(MockType.Joystick, runStartedService().mockType)
        val start = Location(40.0, -3.0)
        await { reported()?.let { metres(it, start) < 0.01 } == true }
        // Pushed fully east, exactly along an axis, and held: each 0.8 s tick a step from the last
        // position at the highest speed (a free user's Walk, 5 km/h: 1.11 m).
        val pad = compose.onNode(hasContentDescription("Joystick pad"))
        pad.performTouchInput { down(center); moveBy(Offset(400f, 0f)) }
        settle(1, 20)
        // 5 km/h is 1.389 m/s, so a 0.8 s tick moves 1.11 m; 3 s covers more than three ticks, so
        // at least four positions.
        val positions = track(app, 3000)
        assertTrue(positions.size >= 4)
        positions.zipWithNext().forEach { (a, b) ->
            assertEquals(1.11, metres(a, b), 0.01)
            // A bearing of 90° is due east.
            assertEquals(90.0, calculateAngle(a.latitude, a.longitude, b.latitude, b.longitude), 1.0)
        }
        // Released, the point stays where the steps took it.
        pad.performTouchInput { up() }
        settle(1, 300)
        // Over 1.6 s, two ticks' time, only one position is seen: the point no longer moves.
        assertEquals(1, track(app, 1600).size)
        // At least three steps of 1.11 m, 3.33 m, were taken before release, over the 3 m
        // asserted.
        assertTrue(metres(reported()!!, start) > 3)
    }

    @Test fun theMocksNotificationShowsThePositionAndAPremiumUsersStopEndsIt() {
        openMap()
        tapMap(35.6586, 139.7454)
        await { shows("35.6586") }
        click("Start")
        runStartedService()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun notification() = notifications.getNotification(ForegroundCompat.NOTIFICATION_ID)
        await { notification().extras.getCharSequence(Notification.EXTRA_BIG_TEXT)?.contains("35.6586, 139.7454") == true }
        // A free user's notification carries no action.
        assertTrue(notification().actions.isNullOrEmpty())
        // RevenueCat's stand-in grants premium (the test's own call), and the app asks RevenueCat again.
        asPremium {
            awaitWithLooper { app.packageStatusReceiver.premiumTracker.checkPremiumEntitlement() }
            await { notification().actions?.size == 1 }
        }
        // Sending the single action's intent queues the stop.
        notification().actions.single().actionIntent.send()
        val stop = shadowOf(app).nextStartedService
        assertEquals("ACTION_STOP", stop.action)
        // Delivered to the running service as its second start, after the one that began the mock.
        services.last().withIntent(stop).startCommand(0, 2)
        await { shadowOf(services.last().get()).isStoppedBySelf }
        // The repository's mock type is back to None once the service stops itself.
        assertEquals(MockType.None, services.last().get().mockLocationRepository.mockTypeState.value)
    }

    @Test fun navigationTravelsTheLastRouteAtTheChosenSpeed() {
        openMap { it[booleanPreferencesKey("pref_imperial_unit")] = true }
        val from = Location(45.0, 5.0)
        // 0.02° of longitude at 45° north is about 2.23 km × cos 45° ≈ 1.57 km, far longer than
        // the 25 m covered in 2.5 s below.
        val id = saveLastRoute(from, Location(45.0, 5.02))
        click("Navigation")
        // The view model's lastStartTime holds the saved route's id once the route is loaded.
        await { !shows("No itinerary") && viewModel().lastStartTime == id }
        click("Start")
        val data = runStartedService()
        assertEquals(MockType.Navigation, data.mockType)
        assertEquals(id, data.idRoute)
        // While the route runs, its speed is chosen in the unit of the settings: 36 km/h shows as 22 mph.
        await { shows("31 mph") }
        // SetProgress puts the slider at 36, as a drag would.
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(50f, 0f..200f))).performSemanticsAction(SemanticsActions.SetProgress) { it(36f) }
        await { shows("22 mph") }
        // The new speed reaches the running mock's state, not just the label.
        await { services.last().get().mockLocationRepository.locationState.value.speedKmh == 36.0 }
        val positions = track(app, 2500)
        // 36 km/h is 10 m/s: 8 m a 0.8 s tick, eastward along the route.
        assertTrue(positions.size >= 3)
        // Each pair after the first is checked: 10 m/s over 0.8 s is 8 m, within 5 cm.
        positions.zipWithNext().drop(1).forEach { (a, b) -> assertEquals(8.0, metres(a, b), 0.05) }
    }
}
