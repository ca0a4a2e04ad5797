/*
 * Launches MainActivity with chosen preferences and checks which prompt the opening brings. The
 * paywall depends on the opening count and premium state. The rating sheet depends on the mock
 * count and the last ask's date. Each launch clears the stored preferences first, so only the
 * test's values are set, and waits for the opening count to rise by one before checking.
 */
package app.main

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import preferences.dataStore
import testing.Program

/** What the program's start offers on an opening: the paywall to a free user, the rating sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class OpeningPromptsTest : Program() {
    /**
     * How many times the program has been opened; each launch adds one.
     */
    private val opened = intPreferencesKey("pref_count_open_app")

    private fun stored() = runBlocking { app.dataStore.data.first() }

    /** Launches the program with onboarding done and only [prefs] set; [check] runs once the opening is counted (its prompts decided). */
    private fun open(prefs: (MutablePreferences) -> Unit, check: (MainActivity) -> Unit) {
        var before = 0
        // before is read after the test's values are applied, so with it[opened] = 6 the wait
        // below ends at 7; with no value it counts from 0.
        launch { it.clear(); prefs(it); before = it[opened] ?: 0 }.use { scenario ->
            await("the opening's count") { stored()[opened] == before + 1 }
            settle()
            scenario.onActivity(check)
        }
    }

    private fun paywallShown() = shows("Go Premium", false)

    @Test fun aFreeUserMeetsThePaywallOnTheEighthOpening() {
        // A stored 6 makes this the seventh opening, with no paywall; a stored 7 makes it the
        // eighth, which shows it.
        open({ it[opened] = 6 }) { assertEquals(false, paywallShown()) }
        open({ it[opened] = 7 }) { assertEquals(true, paywallShown()) }
    }

    @Test fun onTheFifteenthOpeningAPremiumUserMeetsNoPaywallAndAFreeUserDoes() {
        // A stored 14 makes this the fifteenth opening.
        open({ it[opened] = 14 }) { assertEquals(true, paywallShown()) }
        asPremium { open({ it[opened] = 14 }) { assertEquals(false, paywallShown()) } }
    }

    @Test fun theRatingSheetShowsAfterFiveMocksAndTenDaysSinceTheLastAskAndItsButtonAsksPlayForAReview() {
        val mocks = longPreferencesKey("pref_successful_mock_location_counter")
        val asked = stringPreferencesKey("pref_last_date_ask_rating")
        val sheet = "Enjoying the app? Tell us with a rating on the Play Store."
        open({ it[mocks] = 4 }) { assertEquals(false, shows(sheet)) }
        // Nine days since the last ask is too soon; ten is enough, with five mocks.
        open({ it[mocks] = 5; it[asked] = LocalDate.now().minusDays(9).toString() }) { assertEquals(false, shows(sheet)) }
        open({ it[mocks] = 5; it[asked] = LocalDate.now().minusDays(10).toString() }) {
            assertEquals(true, shows(sheet))
            click("Rate the app")
            // Play's review service is asked (no Play Store here: the request fails), and the rating counts as asked.
            await("the review's end") { !shows(sheet) }
            // The request shows up only as PlayCore's log line naming requestInAppReview.
            assertTrue(ShadowLog.getLogs().any { it.tag == "PlayCore" && "requestInAppReview" in it.msg })
            // The ask's date becomes today even though the review request failed.
            await("the ask's date") { stored()[asked] == LocalDate.now().toString() }
        }
    }
}
