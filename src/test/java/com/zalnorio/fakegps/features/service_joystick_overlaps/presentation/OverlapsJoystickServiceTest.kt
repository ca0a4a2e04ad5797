/*
 * Tests the joystick-over-other-apps service starting from the app itself. A shared helper
 * launches the map, picks joystick mode, runs LocationService from the intent the app sent, and
 * switches the overlay setting on. Leaving then moves the activity to CREATED, and the tests run
 * whatever service the app started, as Android would. The scenario, a list of service controllers
 * destroyed at teardown, and the window manager shadow's views are shared across steps. Tests
 * cover the overlay window and notification, a drag moving the reported point, resuming ending the
 * overlay, the permission and ad gates, and the notification's stop action.
 */
package com.zalnorio.fakegps.features.service_joystick_overlaps.presentation

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import android.view.WindowManager
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import app.overlay.DoubleJoystick
import com.zalnorio.fakegps.R
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import com.zalnorio.fakegps.features.service_mock.presentation.LocationService
import com.zalnorio.fakegps.features.service_mock.presentation.ShadowTestProviders
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import preferences.dataStore
import testing.Program
import testing.reported

/**
 * The joystick over other apps, from the program's start: the map screen left in joystick mode
 * with the overlay setting on starts the service, which Android (here the test) then runs with the
 * intent the screen sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = [ShadowTestProviders::class])
class OverlapsJoystickServiceTest : Program() {
    /**
     * A getter, so every read sees the windows present at that moment rather than an earlier
     * snapshot.
     */
    private val windows get() = (Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as ShadowWindowManagerImpl).views
    /**
     * Every service run through run is recorded here so that teardown can destroy it.
     */
    private val services = mutableListOf<ServiceController<*>>()
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun setUp() {
        grantLocation()
        // The value is reset at the start of each test so none begins with another's pushed value.
        DoubleJoystick.moveInstructions.value = null to 0f
        // Overlay permission is granted by default; one test withdraws it to check the gate.
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun tearDown() {
        // Services are destroyed newest first; runCatching keeps one failing destroy from skipping
        // the rest or the scenario's close.
        services.reversed().forEach { runCatching { it.destroy() } }
        scenario?.close()
    }

    /** Runs the service the app last started, as Android would. */
    private fun <T : android.app.Service> run(type: Class<T>): ServiceController<T> {
        // nextStartedService consumes the intent, and the class check fails the test if the app
        // started some other service.
        val intent = shadowOf(app).nextStartedService
        assertEquals(type.name, intent.component?.className)
        // The call uses start flags 0 and start id 1, matching a first start.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).also { services += it }
    }

    private fun reported() = reported(app)

    /**
     * Only application-overlay windows count, so other windows do not change the sizes asserted
     * below.
     */
    private fun overlayWindows() = windows.filter { (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }

    /** The map in joystick mode, the mock running, the overlay setting switched on. */
    private fun runTheJoystickWithTheOverlayOn() {
        scenario = launch()
        settle(ms = 300)
        compose.onNodeWithText("Joystick").performClick()
        settle(ms = 300)
        click("Start")
        // peekNextStartedService leaves the intent in place, so run can still consume it next.
        await { shadowOf(app).peekNextStartedService() != null }
        run(LocationService::class.java)
        await { reported() != null }
        compose.onNode(isToggleable()).performClick()
        // Waiting for the stored flag makes sure the switch's write has landed before the app is
        // left.
        await { runBlocking { app.dataStore.data.first()[booleanPreferencesKey("pref_is_enable_joystick_overlap")] } == true }
        settle(ms = 300)
        // The switch shows the stored setting, whatever the gate.
        compose.onNode(isToggleable()).assertIsOn()
    }

    /** The user goes to another app. */
    private fun leave() {
        // CREATED is the stopped state an activity reaches when another app covers it; idling lets
        // the work that follows the stop run.
        scenario!!.moveToState(Lifecycle.State.CREATED)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun leavingTheMapInJoystickModeFloatsTheJoystickOverOtherApps() {
        runTheJoystickWithTheOverlayOn()
        leave()
        val controller = run(OverlapsJoystickService::class.java)
        assertTrue(OverlapsJoystickService.isRunning)
        // Exactly one overlay window is expected, not one per start.
        assertEquals(1, overlayWindows().size)
        assertEquals("overlay_channel_id", shadowOf(controller.get()).lastForegroundNotification.channelId)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.any { it.channelId == "overlay_channel_id" })
        // A first use opens the day without an ad.
        await { runBlocking { app.dataStore.data.first()[stringPreferencesKey("pref_last_watch_ads_overlaps_joystick")] } != null }
    }

    @Test
    fun theOverlaysJoystickMovesTheMockedPoint() {
        runTheJoystickWithTheOverlayOn()
        leave()
        run(OverlapsJoystickService::class.java)
        settle(ms = 300)
        val start = reported()!!
        // The view tree is flattened depth first, with the root included.
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        // single() fails unless exactly one ComposeView exists, which pins the touch target.
        val pad = views(overlayWindows().single()).filterIsInstance<ComposeView>().single()
        // Pushed up from the pad's centre and held.
        val down = SystemClock.uptimeMillis()
        val x = pad.width / 2f
        val y = pad.height / 2f
        // A down at the pad's centre is followed by moves 40 and 80 px upward; no up is sent, so
        // the push stays held while 50 ms passes between events.
        for ((action, dy) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to -40f, MotionEvent.ACTION_MOVE to -80f)) {
            pad.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy, 0))
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        // Pushing up must raise latitude; 1e-5 degrees is roughly a metre north.
        await { reported()!!.latitude > start.latitude + 1e-5 }
    }

    @Test
    fun returningToTheAppEndsTheOverlay() {
        runTheJoystickWithTheOverlayOn()
        leave()
        val controller = run(OverlapsJoystickService::class.java)
        // Resuming is the return to the app, which should ask for the overlay service to stop.
        scenario!!.moveToState(Lifecycle.State.RESUMED)
        ShadowLooper.idleMainLooper()
        assertEquals(OverlapsJoystickService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        // The stop request alone does not destroy the controller, so destroy is called by hand
        // before isRunning and the windows are checked.
        controller.destroy()
        assertFalse(OverlapsJoystickService.isRunning)
        assertTrue(overlayWindows().isEmpty())
    }

    @Test
    fun withoutPermissionOrWithTheGateClosedItDoesNotStart() {
        runTheJoystickWithTheOverlayOn()
        // Permission is withdrawn only after the setting is on, so the first leave tests the
        // permission gate alone.
        ShadowSettings.setCanDrawOverlays(false)
        leave()
        assertEquals(null, shadowOf(app).peekNextStartedService())
        scenario!!.moveToState(Lifecycle.State.RESUMED)
        // A free user whose last ad is more than a day old.
        runBlocking {
            // Instant.toString stores an ISO-8601 time; 25 * 3600 seconds is 25 hours earlier.
            app.dataStore.edit { it[stringPreferencesKey("pref_last_watch_ads_overlaps_joystick")] = Instant.now().minusSeconds(25 * 3600).toString() }
        }
        settle(ms = 300)
        ShadowSettings.setCanDrawOverlays(true)
        leave()
        // With permission back, the stale ad alone now keeps the service from starting.
        assertEquals(null, shadowOf(app).peekNextStartedService())
    }

    @Test
    fun aFreeUserWhoseAdIsOverADayOldIsOfferedToUnlockTheOverlay() {
        // The first run: the user answered the consent form of the onboarding's last page.
        launch(onboarded = false).use {
            settle(6)
            // These steps reach the consent form and accept it, giving the ad request below
            // consent.
            repeat(2) { click("Next"); settle() }
            click("Finish")
            settle()
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        // The value is kept to prove at the end that no ad reward rewrote it.
        val lastAd = Instant.now().minusSeconds(25 * 3600).toString()
        runBlocking { app.dataStore.edit { it[stringPreferencesKey("pref_last_watch_ads_overlaps_joystick")] = lastAd } }
        runTheJoystickWithTheOverlayOn()
        val unlock = app.getString(R.string.dialog_joystick_overlaps_unlock_descr)
        compose.onNodeWithText(unlock).assertExists()
        // Premium: the paywall opens.
        compose.onNodeWithText(app.getString(R.string.dialog_joystick_overlaps_unlock_btn_premium)).performClick()
        settle(ms = 300)
        compose.onNodeWithText(app.getString(R.string.paywall_descr)).assertExists()
        // Back closes the paywall and returns to the map with the setting still on.
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        settle(ms = 300)
        // Switching off and then on, each awaited in the store, brings the unlock dialog back.
        for (on in listOf(false, true)) {
            compose.onNode(isToggleable()).performClick()
            await { runBlocking { app.dataStore.data.first()[booleanPreferencesKey("pref_is_enable_joystick_overlap")] } == on }
            settle(ms = 300)
        }
        compose.onNodeWithText(unlock).assertExists()
        // An ad (consent was given): the ad service has none to give, so the request ends.
        val watch = app.getString(R.string.dialog_joystick_overlaps_unlock_btn_watch_ad)
        compose.onNodeWithText(watch).performClick()
        settle(ms = 300)
        // The watch button still shows, so the failed request left the dialog open.
        compose.onNodeWithText(watch).assertExists()
        compose.onNodeWithContentDescription(app.getString(R.string.close)).performClick()
        settle(ms = 300)
        compose.onNodeWithText(unlock).assertDoesNotExist()
        // The overlay stays locked.
        leave()
        assertEquals(null, shadowOf(app).peekNextStartedService())
        // The timestamp is unchanged, so the failed ad request unlocked nothing.
        assertEquals(lastAd, runBlocking { app.dataStore.data.first()[stringPreferencesKey("pref_last_watch_ads_overlaps_joystick")] })
    }

    @Test
    fun itsNotificationsStopActionEndsItAndTakesItsWindowsAway() {
        val intent = Intent(app, OverlapsJoystickService::class.java)
        // The service is built directly with no activity; it should add its single window during
        // start.
        val controller = Robolectric.buildService(OverlapsJoystickService::class.java, intent).create().startCommand(0, 1)
        assertNotNull(windows.singleOrNull())
        // Copying the intent keeps the first intent's action unset while the copy carries
        // ACTION_STOP.
        controller.withIntent(Intent(intent).setAction("ACTION_STOP")).startCommand(0, 2)
        assertTrue(shadowOf(controller.get()).isForegroundStopped)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        controller.destroy()
        assertFalse(OverlapsJoystickService.isRunning)
        assertTrue(windows.isEmpty())
    }
}
