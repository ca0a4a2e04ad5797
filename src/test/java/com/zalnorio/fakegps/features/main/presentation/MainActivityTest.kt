/*
 * Starts MainActivity under Robolectric on the qualifiers' phone-sized screen and follows the
 * program's start. The onboarding tests go through three pages, by Next or by swipes, finish on
 * the consent page and answer the AlertDialog form. They then check the stored finished flag and
 * that the map shows. A launch that is already onboarded goes straight to the map. The route test
 * replaces the content with a composition whose NavController it captures, navigates to each
 * route, and compares the current destination's route pattern.
 */
package com.zalnorio.fakegps.features.main.presentation

import android.app.AlertDialog
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.main.MainActivityState
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import preferences.dataStore
import testing.Program

/** The program's start: MainActivity through the app's Application, on a first run and after it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MainActivityTest : Program() {
    @Test
    fun aFirstRunShowsOnboardingWithItsConsentPageAndFormAndItsEndOpensTheMap() {
        launch(onboarded = false).use {
            settle(6)
            compose.onNodeWithText("Set your position anywhere").assertExists()
            // Two Next clicks move from the first page to the third.
            repeat(2) {
                compose.onNodeWithText("Next").performClick()
                settle(6)
            }
            // In the consent region (the EEA) a third page asks for consent: its Finish shows the
            // consent form, whose answer ends the onboarding.
            compose.onNodeWithText("Your privacy").assertExists()
            compose.onNodeWithText("Finish").performClick()
            settle(6)
            // The form is kept so that the privacy-options check can later prove that a different
            // dialog opened.
            val form = ShadowAlertDialog.getLatestAlertDialog()
            assertTrue(form.isShowing)
            form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            settle(6)
            // Comparing with true also fails when the key is missing, not only when it is false.
            assertTrue(runBlocking { app.dataStore.data.first()[booleanPreferencesKey("pref_is_finished_onboarding")] } == true)
            val shown = texts()
            assertFalse("Finish" in shown)
            assertTrue("Single point" in shown)
            // The settings' privacy options row shows the form again.
            compose.onNodeWithContentDescription("Settings").performClick()
            settle()
            compose.onNodeWithText("Privacy options").performScrollTo().performClick()
            settle()
            // The identity check rules out the first form still showing; it must be a new dialog.
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().let { it !== form && it.isShowing })
        }
    }

    @Test
    fun swipingToTheLastPageLetsItsFinishShowTheConsentForm() {
        launch(onboarded = false).use {
            settle(6)
            repeat(2) {
                // Each left swipe advances the pager one page, so two swipes reach the same third
                // page that two Next clicks do.
                compose.onRoot().performTouchInput { swipeLeft() }
                settle(6)
            }
            compose.onNodeWithText("Your privacy").assertExists()
            compose.onNodeWithText("Finish").performClick()
            settle(6)
            assertTrue(ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true)
        }
    }

    @Test
    fun aLaterLaunchSkipsOnboarding() {
        launch().use {
            settle(6)
            val shown = texts()
            assertFalse("Set your position anywhere" in shown)
            assertTrue("Single point" in shown)
        }
    }

    @Test
    fun eachRouteOfTheGraphOpens() {
        // Reset GPS reads the location as soon as it shows, which a user allowed on the way there.
        grantLocation()
        launch().use { scenario ->
            var navController: NavHostController? = null
            scenario.onActivity { activity ->
                activity.setContent {
                    // Capturing the remembered controller lets the test navigate from outside the
                    // composition.
                    val controller = rememberNavController().also { navController = it }
                    MaterialTheme {
                        v6.a_2.l(
                            currentWindowAdaptiveInfo(), controller, MainActivityState(), {}, {}, Modifier.fillMaxSize(),
                            currentComposer, 0,
                        )
                    }
                }
            }
            settle(6)
            // Each pair is the route navigated to and the pattern expected back; "paywall/At
            // opening" fills the {origin} argument, and the destination reports the pattern, not
            // the filled value.
            val routes = listOf(
                "onboarding" to "onboarding", "privacy_policy" to "privacy_policy", "paywall/At opening" to "paywall/{origin}",
                "settings" to "settings", "reset_gps" to "reset_gps", "route_main_destination" to "route_main_destination",
                "route_polyline_destination" to "route_polyline_destination",
                "route_classic_destination" to "route_classic_destination", "single_point" to "single_point",
            )
            for ((route, destination) in routes) {
                // Navigation runs inside onActivity so it happens on the main thread.
                scenario.onActivity { navController!!.navigate(route) }
                settle(6)
                assertEquals(destination, navController!!.currentDestination?.route)
            }
        }
    }
}
