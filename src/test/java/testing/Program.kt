package testing

import android.Manifest
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Purchases
import com.zalnorio.fakegps.Application
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import preferences.dataStore

/**
 * What the tests from the program's start share: the launch of MainActivity through the app's
 * Application, the screen's texts, and the main looper's idling while the screen settles.
 */
abstract class Program {
    @get:Rule val compose = createEmptyComposeRule()
    val app: Application = ApplicationProvider.getApplicationContext()

    /** The preferences' store lives as long as the process: each test starts from none. */
    @Before fun firstInstall() = runBlocking<Unit> { app.dataStore.edit { it.clear() } }

    /** Starts the program (at [intent], else as the launcher does) after [prefs], as a later run unless not [onboarded]. */
    fun launch(intent: Intent? = null, onboarded: Boolean = true, prefs: (MutablePreferences) -> Unit = {}): ActivityScenario<MainActivity> {
        runBlocking { app.dataStore.edit { prefs(it); if (onboarded) it[booleanPreferencesKey("pref_is_finished_onboarding")] = true } }
        return if (intent == null) ActivityScenario.launch(MainActivity::class.java) else ActivityScenario.launch(intent)
    }

    /**
     * Runs [block] while RevenueCat's stand-in answers this user premium (the test's own grant), then
     * unpaid again. The SDK (one for the process) drops its copy of the last answer each time, so
     * that its next ask reaches the server.
     */
    fun <T> asPremium(block: () -> T): T {
        DeviceApplication.billing.grantPremium()
        try {
            Purchases.sharedInstance.invalidateCustomerInfoCache()
            return block()
        } finally {
            DeviceApplication.billing.revokePremium()
            Purchases.sharedInstance.invalidateCustomerInfoCache()
        }
    }

    /** Grants both location permissions, as a user who allowed them. */
    fun grantLocation() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Moves the main looper's clock [rounds] times by [ms], the screen recomposing after each. */
    fun settle(rounds: Int = 4, ms: Long = 500) = repeat(rounds) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
        compose.waitForIdle()
    }

    /** Waits in real time (the engine, databases and SDKs run on other threads) until [condition] holds. */
    fun await(what: String = "", timeoutMs: Long = 8000, condition: () -> Boolean) {
        awaitTrue(timeoutMs, { "timed out waiting for $what; the screen shows ${texts()}" }, { settle(1, 20) }, condition)
        compose.waitForIdle()
    }

    /** Whether a node shows [text] (in part, when [substring]). */
    fun shows(text: String, substring: Boolean = true) =
        compose.onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    fun click(text: String) = compose.onNodeWithText(text, useUnmergedTree = true).performClick()

    /** The texts on screen, a text field's [in brackets]. */
    fun texts(): List<String> {
        fun of(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" }) + node.children.flatMap(::of)
        return compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap(::of)
    }
}
