package app.gps.reset

import android.location.LocationManager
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
import testing.destinationViewModel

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

    @Test fun withTheDeviceLocationOffTheResetAsksToTurnItOnInstead() {
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        openResetScreen().use { scenario ->
            compose.onNodeWithText("Reset GPS").performClick()
            settle(6)
            assertFalse(generateSequence { shadowOf(app).nextStartedService }.any { it.action == "ACTION_STOP" })
            assertTrue(shows("Before resetting, stop the fake location.", false))
            // No screen draws the enable-location dialog: its state is set.
            scenario.onActivity { assertTrue(it.destinationViewModel(FakeGpsResetViewModel::class.java).mutableState.value.isShowDialogEnableGps) }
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
