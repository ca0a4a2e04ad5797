package app.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zalnorio.fakegps.Application
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import preferences.dataStore

/** Settings from the program's start: the map's settings button opens them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SettingsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun settle() = repeat(4) {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        compose.waitForIdle()
    }

    private fun click(text: String) = compose.onNodeWithText(text, useUnmergedTree = true).performClick().also { settle() }

    /** The brightness (0 to 255) of the window's pixel below the screen's title. */
    private fun ActivityScenario<MainActivity>.brightness(): Int {
        var value = 0
        onActivity {
            val view = it.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val pixel = bitmap.getPixel(view.width / 2, view.height * 3 / 4)
            value = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3
        }
        return value
    }

    private fun openSettings(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also {
        settle()
        compose.onNodeWithContentDescription("Settings").performClick()
        settle()
    }

    @Test fun theThemeMapTypeAndUnitsChangeAndPersist() {
        runBlocking { app.dataStore.edit { it[booleanPreferencesKey("pref_is_finished_onboarding")] = true } }
        openSettings().use { scenario ->
            val light = scenario.brightness()
            click("Theme")
            click("Dark")
            assertTrue("the screen darkens ($light, then ${scenario.brightness()})", scenario.brightness() < light - 100)
            click("Units")
            click("Imperial (mi, ft)")
            click("Map type")
            click("Satellite")
            // The map's speeds read in miles an hour (50 km/h is 31 mph).
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            click("Circle")
            compose.onNodeWithText("31 mph", useUnmergedTree = true).assertExists()
        }
        val prefs = runBlocking { app.dataStore.data.first() }
        assertEquals(true, prefs[booleanPreferencesKey("pref_imperial_unit")])
        assertEquals(true, prefs[booleanPreferencesKey("pref_show_satellite_mode_on_map")])
        // A later launch keeps them.
        openSettings().use {
            for (shown in listOf("Dark", "Imperial (mi, ft)", "Satellite")) compose.onNodeWithText(shown, useUnmergedTree = true).assertExists()
        }
    }
}
