package com.zalnorio.fakegps.features.main.presentation

import android.Manifest
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsNode
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.main.MainActivityState
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zalnorio.fakegps.Application
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import preferences.dataStore

/** The program's start: MainActivity through the app's Application, on a first run and after it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MainActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val finished = booleanPreferencesKey("pref_is_finished_onboarding")

    @Before
    fun firstRun() = runBlocking<Unit> { app.dataStore.edit { it.clear() } }

    private fun settle() = repeat(6) {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        compose.waitForIdle()
    }

    private fun texts(): List<String> {
        val found = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text }
            node.children.forEach(::walk)
        }
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
        return found
    }

    @Test
    fun aFirstRunShowsOnboardingAndItsEndOpensTheMap() {
        ActivityScenario.launch(MainActivity::class.java).use {
            settle()
            compose.onNodeWithText("Set your position anywhere").assertExists()
            compose.onNodeWithText("Next").performClick()
            settle()
            compose.onNodeWithText("Finish").performClick()
            settle()
            assertTrue(runBlocking { app.dataStore.data.first()[finished] } == true)
            val shown = texts()
            assertFalse("Finish" in shown)
            assertTrue("Single point" in shown)
        }
    }

    @Test
    fun aLaterLaunchSkipsOnboarding() {
        runBlocking { app.dataStore.edit { it[finished] = true } }
        ActivityScenario.launch(MainActivity::class.java).use {
            settle()
            val shown = texts()
            assertFalse("Set your position anywhere" in shown)
            assertTrue("Single point" in shown)
        }
    }

    @Test
    fun eachRouteOfTheGraphOpens() {
        runBlocking { app.dataStore.edit { it[finished] = true } }
        // Reset GPS reads the location as soon as it shows, which a user allowed on the way there.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            var navController: NavHostController? = null
            scenario.onActivity { activity ->
                activity.setContent {
                    val controller = rememberNavController().also { navController = it }
                    MaterialTheme {
                        v6.a_2.l(
                            currentWindowAdaptiveInfo(), controller, MainActivityState(), {}, {}, Modifier.fillMaxSize(),
                            currentComposer, 0,
                        )
                    }
                }
            }
            settle()
            val routes = listOf(
                "onboarding" to "onboarding", "privacy_policy" to "privacy_policy", "paywall/At opening" to "paywall/{origin}",
                "settings" to "settings", "reset_gps" to "reset_gps", "route_main_destination" to "route_main_destination",
                "route_polyline_destination" to "route_polyline_destination",
                "route_classic_destination" to "route_classic_destination", "single_point" to "single_point",
            )
            for ((route, destination) in routes) {
                scenario.onActivity { navController!!.navigate(route) }
                settle()
                assertEquals(destination, navController!!.currentDestination?.route)
            }
        }
    }
}
