package paywall

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zalnorio.fakegps.Application
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import preferences.dataStore

/**
 * The paywall from the program's start, for a free user: RevenueCat's server (its stand-in) has no
 * offering, so the paywall shows the store's error under its offer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PaywallTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before fun onboardingDone() = runBlocking<Unit> {
        app.dataStore.edit { it[booleanPreferencesKey("pref_is_finished_onboarding")] = true }
    }

    private fun settle() = repeat(4) {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        compose.waitForIdle()
    }

    private fun assertPaywallShowsTheStoreAnswer() {
        compose.onNodeWithText("Go Premium", useUnmergedTree = true).assertExists()
        // The SDK answers off the main thread.
        val error = hasText("The offers could not be loaded", substring = true)
        val end = System.currentTimeMillis() + 20_000
        while (compose.onAllNodes(error, useUnmergedTree = true).fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            compose.waitForIdle()
        }
        compose.onNode(error, useUnmergedTree = true).assertExists()
    }

    @Test fun settingsRemoveAdsRowOpensThePaywall() {
        ActivityScenario.launch(MainActivity::class.java).use {
            settle()
            compose.onNodeWithContentDescription("Settings").performClick()
            settle()
            compose.onNodeWithText("Remove ads", useUnmergedTree = true).performClick()
            settle()
            assertPaywallShowsTheStoreAnswer()
        }
    }

    @Test fun theWidgetsPremiumBannerOpensThePaywall() {
        val fromWidget = Intent(app, MainActivity::class.java).putExtra("destination_widget", "paywall/Widget")
        ActivityScenario.launch<MainActivity>(fromWidget).use {
            settle()
            assertPaywallShowsTheStoreAnswer()
        }
    }
}
