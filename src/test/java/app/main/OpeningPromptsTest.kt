package app.main

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zalnorio.fakegps.Application
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import preferences.dataStore

/** What the program's start offers on an opening: the paywall to a free user, the rating. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class OpeningPromptsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun settle() = repeat(4) {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        compose.waitForIdle()
    }

    /** Launches the program with onboarding done and [prefs] set; [check] runs once it settles. */
    private fun launch(prefs: (MutablePreferences) -> Unit, check: (MainActivity) -> Unit) {
        runBlocking {
            app.dataStore.edit {
                it.clear()
                it[booleanPreferencesKey("pref_is_finished_onboarding")] = true
                prefs(it)
            }
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            settle()
            scenario.onActivity(check)
        }
    }

    private fun paywallShown() = compose.onAllNodesWithText("Go Premium", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test fun aFreeUserMeetsThePaywallOnTheEighthOpening() {
        val opened = intPreferencesKey("pref_count_open_app")
        launch({ it[opened] = 6 }) { assertEquals(false, paywallShown()) }
        launch({ it[opened] = 7 }) { assertEquals(true, paywallShown()) }
    }

    @Test fun theRatingIsAskedAfterFiveMocksAndTenDaysSinceTheLastAsk() {
        val mocks = longPreferencesKey("pref_successful_mock_location_counter")
        val asked = stringPreferencesKey("pref_last_date_ask_rating")
        fun rating(activity: MainActivity) =
            ViewModelProvider(activity)[MainViewModel::class.java].stateFlow.value.isShowRatingDialog
        launch({ it[mocks] = 4 }) { assertEquals(false, rating(it)) }
        launch({ it[mocks] = 5; it[asked] = LocalDate.now().minusDays(9).toString() }) { assertEquals(false, rating(it)) }
        launch({ it[mocks] = 5; it[asked] = LocalDate.now().minusDays(10).toString() }) { assertEquals(true, rating(it)) }
    }
}
