package paywall

import android.content.Intent
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Program

/**
 * The paywall from the program's start, for a free user: RevenueCat's server (its stand-in) has no
 * offering, so the paywall shows the store's error under its offer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PaywallTest : Program() {
    private fun assertPaywallShowsTheStoreAnswer() {
        compose.onNodeWithText("Go Premium", useUnmergedTree = true).assertExists()
        // The SDK answers off the main thread.
        await("the store's answer", 20_000) { shows("The offers could not be loaded") }
    }

    @Test fun settingsRemoveAdsRowOpensThePaywall() {
        launch().use {
            settle()
            compose.onNodeWithContentDescription("Settings").performClick()
            settle()
            click("Remove ads")
            settle()
            assertPaywallShowsTheStoreAnswer()
            // Its close button goes back.
            compose.onNodeWithContentDescription("Close").performClick()
            settle()
            assertTrue(shows("Remove ads", false))
        }
    }

    @Test fun theWidgetsPremiumBannerOpensThePaywall() {
        val fromWidget = Intent(app, MainActivity::class.java).putExtra("destination_widget", "paywall/Widget")
        launch(fromWidget).use {
            settle()
            assertPaywallShowsTheStoreAnswer()
        }
    }
}
