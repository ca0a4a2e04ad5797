package app.permission.setup

import android.Manifest
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Program

/**
 * The permission walkthrough from the program's start: the map's start button opens it while the
 * app is not the phone's mock location app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PermissionWalkthroughTest : Program() {
    private fun mockLocationApp(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName, mode)

    /** The activity started last (the others since the last call are dropped). */
    private fun lastStarted() = generateSequence { shadowOf(app).nextStartedActivity }.toList().first()

    private fun nextAction() = lastStarted().action

    @Test fun eachStepShowsItsStateAndItsButtonSendsItsIntentOrRequest() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        mockLocationApp(AppOpsManager.MODE_ERRORED)
        val scenario = launch()
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        settle()
        click("Start")
        settle()
        compose.onNodeWithText("Turn on developer mode").assertExists()
        // Where the build number is, on this maker's phones.
        compose.onNodeWithText("About phone, then tap Build number seven times.").assertExists()
        fun resume() {
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            settle()
        }
        fun clickAllow() = compose.onAllNodesWithText("Allow")[0].performClick().also { settle() }

        // Nothing is done: developer mode is the step to do, its button opens the system settings.
        assertEquals(Settings.ACTION_SETTINGS, clickAllow().let { nextAction() })

        // Developer mode on: choosing the mock location app, in the developer options.
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        resume()
        compose.onNodeWithText("Choose Fake GPS as the mock location app").assertExists()
        clickAllow()
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, nextAction())

        // The app is the mock location app: the location step asks for both location permissions.
        mockLocationApp(AppOpsManager.MODE_ALLOWED)
        resume()
        clickAllow()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(
            setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            request.requestedPermissions.toSet(),
        )
        // Refused: the alert explains it, and its button opens the app's settings and closes it.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED },
        )
        compose.waitForIdle()
        compose.onNodeWithText("Location refused").assertExists()
        compose.onAllNodesWithText("Allow").fetchSemanticsNodes().size.let { assertTrue(it >= 2) }
        compose.onAllNodesWithText("Allow")[1].performClick()
        compose.waitForIdle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextAction())
        compose.onNodeWithText("Location refused").assertDoesNotExist()

        // Granted: the notification step asks for its permission.
        grantLocation()
        resume()
        clickAllow()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // All done: the walkthrough closes.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        resume()
        compose.onNodeWithText("Turn on developer mode").assertDoesNotExist()
        scenario.close()
    }
}
