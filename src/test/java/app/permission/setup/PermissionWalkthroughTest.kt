package app.permission.setup

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dispatch.EventDispatchFunction
import app.map.ui.PermissionsScreen
import app.telemetry.EventLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The permission walkthrough: its screen hosted in an activity (the map screen shows it inside the
 * app's activity), its view model built as the app's graph builds it, its events through the merged
 * dispatcher.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionWalkthroughTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Application = ApplicationProvider.getApplicationContext()

    private fun mockLocationApp(mode: Int) = shadowOf(context.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), context.packageName, mode)

    /** The activity started last (the others since the last call are dropped). */
    private fun lastStarted() = generateSequence { shadowOf(context).nextStartedActivity }.toList().first()

    private fun nextAction() = lastStarted().action

    @Test fun eachStepShowsItsStateAndItsButtonSendsItsIntentOrRequest() {
        val viewModel = SetupPermissionViewModel(EventLogger(context))
        var closedWithAllDone = false
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        mockLocationApp(AppOpsManager.MODE_ERRORED)
        val scenario = ActivityScenario.launch(ComponentActivity::class.java)
        lateinit var activity: ComponentActivity
        scenario.onActivity {
            activity = it
            it.setContent {
                val state by viewModel.state.collectAsState()
                val onEvent = EventDispatchFunction(viewModel)
                MaterialTheme { PermissionsScreen(state, { e -> onEvent(e) }, { closedWithAllDone = state.allPermissionsGranted }) }
            }
        }
        fun resume() {
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            compose.waitForIdle()
        }
        fun clickAllow() = compose.onAllNodesWithText("Allow")[0].performClick().also { compose.waitForIdle() }
        compose.waitForIdle()

        // Nothing is done: developer mode is the step to do, its button opens the system settings.
        assertEquals(Settings.ACTION_SETTINGS, clickAllow().let { nextAction() })
        assertEquals(listOf(false, false, false, false), viewModel.state.value.stepsPermission!!.map { it.isGranted })

        // Developer mode on: choosing the mock location app, in the developer options.
        Settings.Global.putInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        resume()
        assertEquals(app.permission.model.PermissionStep.AlertWindow, viewModel.state.value.currentStepPermission)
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
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        resume()
        println(androidx.compose.ui.test.printToString(compose.onRoot()))
        clickAllow()
        val ask = lastStarted()
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.action)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())

        // All done: the walkthrough closes.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        resume()
        assertTrue(viewModel.state.value.allPermissionsGranted)
        assertTrue(closedWithAllDone)
        scenario.close()
    }
}
