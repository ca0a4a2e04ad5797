/*
 * Launches the program as a first run and taps the onboarding's consent sentence, then checks
 * which pages the window's web views loaded. A tap near the start of the sentence must load
 * nothing. A tap on a character of its last word, located from the text's own layout, must load
 * the policy page. loaded walks the decor view's tree through webViews and reads each view's last
 * loaded URL from its Robolectric shadow.
 */
package onboarding

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.percentOffset
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.Program

/** The onboarding's privacy link from the program's start (a first run, consent required as in the EEA). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrivacyLinkTest : Program() {
    private val policy = "https://policy.example/privacy_policy/Change_Location.html"

    /** The pages the window's web views loaded. */
    private fun loaded(scenario: ActivityScenario<MainActivity>): List<String?> {
        var urls: List<String?> = emptyList()
        // onActivity runs the block on the main thread before it returns, so urls is filled by the
        // time it is read.
        scenario.onActivity { activity -> urls = webViews(activity.window.decorView).map { shadowOf(it).lastLoadedUrl } }
        return urls
    }

    /**
     * WebView is checked first because it is itself a ViewGroup; otherwise it would be searched
     * for children and never returned.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun thePrivacyTextsLinkOpensThePolicy() {
        // onboarded = false keeps the onboarding flag unset, so the onboarding screen shows.
        launch(onboarded = false).use { scenario ->
            settle(6)
            val text = compose.onNodeWithText("By continuing you accept the privacy policy")
            // A tap on the sentence before the link does nothing; one on the link opens the policy's page.
            text.performTouchInput { click(percentOffset(0.05f, 0.1f)) }
            settle(6)
            assertFalse(policy in loaded(scenario))
            val layouts = ArrayList<TextLayoutResult>()
            // The semantics action fills the list with the text's layout, from which character
            // positions can be read.
            text.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
            // Length − 3 is the "i" of "policy", inside the link at the end of the sentence; its
            // box's centre is where the tap goes.
            val link = layouts[0].getBoundingBox(layouts[0].layoutInput.text.length - 3)
            text.performTouchInput { click(link.center) }
            settle(6)
            assertTrue(policy in loaded(scenario))
        }
    }
}
