package app.main

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModelProvider
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Program

/** What the program's start offers on an opening: the paywall to a free user, the rating. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class OpeningPromptsTest : Program() {
    /** Launches the program with onboarding done and only [prefs] set; [check] runs once it settles. */
    private fun open(prefs: (MutablePreferences) -> Unit, check: (MainActivity) -> Unit) =
        launch { it.clear(); prefs(it) }.use { settle(); it.onActivity(check) }

    private fun paywallShown() = shows("Go Premium", false)

    @Test fun aFreeUserMeetsThePaywallOnTheEighthOpening() {
        val opened = intPreferencesKey("pref_count_open_app")
        open({ it[opened] = 6 }) { assertEquals(false, paywallShown()) }
        open({ it[opened] = 7 }) { assertEquals(true, paywallShown()) }
    }

    @Test fun theRatingIsAskedAfterFiveMocksAndTenDaysSinceTheLastAsk() {
        val mocks = longPreferencesKey("pref_successful_mock_location_counter")
        val asked = stringPreferencesKey("pref_last_date_ask_rating")
        fun rating(activity: MainActivity) =
            ViewModelProvider(activity)[MainViewModel::class.java].stateFlow.value.isShowRatingDialog
        open({ it[mocks] = 4 }) { assertEquals(false, rating(it)) }
        open({ it[mocks] = 5; it[asked] = LocalDate.now().minusDays(9).toString() }) { assertEquals(false, rating(it)) }
        // The decision is made off the main thread after the launch.
        launch { it.clear(); it[mocks] = 5; it[asked] = LocalDate.now().minusDays(10).toString() }.use { scenario ->
            await("the rating") { var asks = false; scenario.onActivity { asks = rating(it) }; asks }
        }
    }
}
