package com.zalnorio.fakegps.features.service_joystick_overlaps.presentation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The joystick over other apps, run through the service's own intents and the app's Hilt graph. */
@RunWith(RobolectricTestRunner::class)
class OverlapsJoystickServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val windows get() = (Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as ShadowWindowManagerImpl).views
    private var service: ServiceController<OverlapsJoystickService>? = null

    @After
    fun tearDown() {
        service?.destroy()
    }

    private fun start(action: String? = null): ServiceController<OverlapsJoystickService> {
        val intent = Intent(context, OverlapsJoystickService::class.java).setAction(action)
        return Robolectric.buildService(OverlapsJoystickService::class.java, intent).create().startCommand(0, 1)
            .also { service = it; ShadowLooper.idleMainLooper() }
    }

    private fun View.hasComposeContent(): Boolean = this is ComposeView || (this is ViewGroup && (0 until childCount).any { getChildAt(it).hasComposeContent() })

    @Test
    fun startedItShowsTheJoystickOverOtherAppsUnderItsNotification() {
        val controller = start()
        assertTrue(OverlapsJoystickService.isRunning)
        // One window, the joystick's, over other apps
        assertEquals(1, windows.size)
        val params = windows[0].layoutParams as WindowManager.LayoutParams
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type)
        assertTrue(windows[0].hasComposeContent())
        // In the foreground, with the overlay's notification posted
        val notification = shadowOf(controller.get()).lastForegroundNotification
        assertEquals("overlay_channel_id", notification.channelId)
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(posted.any { it.channelId == "overlay_channel_id" })
    }

    @Test
    fun stopActionEndsItAndTakesItsWindowsAway() {
        val controller = start()
        controller.withIntent(Intent(context, OverlapsJoystickService::class.java).setAction("ACTION_STOP")).startCommand(0, 2)
        assertTrue(shadowOf(controller.get()).isForegroundStopped)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        controller.destroy()
        service = null
        assertFalse(OverlapsJoystickService.isRunning)
        assertTrue(windows.isEmpty())
    }
}
