package app.gps.reset

import android.location.LocationManager
import android.provider.Settings
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Program

/** Reset GPS from the program's start: the map's settings, their Reset GPS row, the reset. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ResetGpsTest : Program() {
    /** Starts the program and opens the reset screen from the map's settings. */
    private fun openResetScreen(granted: Boolean = true): ActivityScenario<MainActivity> {
        if (granted) grantLocation()
        val scenario = launch()
        settle()
        compose.onNodeWithContentDescription("Settings").performClick()
        settle()
        compose.onNodeWithText("Reset GPS").performClick()
        settle()
        assertTrue(shows("Before resetting, stop the fake location.", false))
        return scenario
    }

    @Test fun theResetShowsItsProgressThenTheLocationItRead() {
        openResetScreen().use {
            compose.onNodeWithText("Reset GPS").performClick()
            compose.waitForIdle()
            assertTrue(shows("Restoring your real location…", false))
            // The reset stops the location service, then reads the location again; Play services'
            // location client has no fix to give here.
            await("the service's stop") { shadowOf(app).peekNextStartedService() != null }
            assertEquals("ACTION_STOP", shadowOf(app).nextStartedService.action)
            // The location client answers on its own thread: the result step comes when it has.
            await("the result step") { shows("Your real location could not be read.", false) }
            compose.onNodeWithText("OK").performClick()
            settle()
            assertTrue(shows("Stop the fake location and get your real position back", false))
        }
    }

    @Test fun theStopButtonTellsHowToStopAndWithTheDeviceLocationOffTheResetAsksToTurnItOn() {
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        openResetScreen().use {
            click("Stop")
            settle()
            assertTrue(shows("To stop the fake location, tap Stop on the map screen", true))
            compose.onNodeWithText("Reset GPS").performClick()
            settle(6)
            assertFalse(generateSequence { shadowOf(app).nextStartedService }.any { it.action == "ACTION_STOP" })
            // The dialog's button opens the system's location settings, and the dialog goes.
            click("Turn on location")
            settle()
            assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS })
            assertFalse(shows("Location is off", false))
            assertTrue(shows("Before resetting, stop the fake location.", false))
        }
    }

    @Test fun withoutTheLocationPermissionTheResetWalksThroughThePermissionsFirst() {
        openResetScreen(granted = false).use {
            compose.onNodeWithText("Reset GPS").performClick()
            settle()
            assertFalse(generateSequence { shadowOf(app).nextStartedService }.any { it.action == "ACTION_STOP" })
            assertTrue(shows("Turn on developer mode", false))
        }
    }
}
