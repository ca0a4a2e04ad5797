/*
 * Drives the settings screen through the whole program under Robolectric: it launches
 * MainActivity, opens settings from the map's "Settings" button, then picks a dark theme, imperial
 * units and satellite map. Each choice is checked a different way: the rendered window's sampled
 * brightness falls, the map's circle mode shows a speed in mph, and the DataStore holds true under
 * two boolean keys. A second launch then finds the chosen labels again. NATIVE graphics mode is
 * what lets view.draw produce real pixels for the brightness check.
 */
package app.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.test.core.app.ActivityScenario
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import preferences.dataStore
import testing.Program

/** Settings from the program's start: the map's settings button opens them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SettingsTest : Program() {
    /**
     * Settling after each click lets the next tap find the screen that the click produced.
     */
    private fun tap(text: String) = click(text).also { settle() }

    /** The brightness (0 to 255) of the window's pixel below the screen's title. */
    private fun ActivityScenario<MainActivity>.brightness(): Int {
        // The lambda sets this var; onActivity runs it on the main thread before returning, so the
        // caller sees the sampled value.
        var value = 0
        onActivity {
            val view = it.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The sample is taken mid-width and three quarters down the window.
            val pixel = bitmap.getPixel(view.width / 2, view.height * 3 / 4)
            // Averaging the channels gives a grey level, so white reads 255 and black reads 0.
            value = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3
        }
        return value
    }

    /**
     * The first settle lets the map compose before the button is looked up; the scenario is
     * returned so callers can close it with use.
     */
    private fun openSettings() = launch().also {
        settle()
        compose.onNodeWithContentDescription("Settings").performClick()
        settle()
    }

    @Test fun theThemeMapTypeAndUnitsChangeAndPersist() {
        openSettings().use { scenario ->
            val light = scenario.brightness()
            tap("Theme")
            tap("Dark")
            // The choice is stored off the main thread; the screen follows the store.
            await("the screen to darken from $light") { scenario.brightness() < light - 100 }
            tap("Units")
            tap("Imperial (mi, ft)")
            tap("Map type")
            tap("Satellite")
            // The map's speeds read in miles an hour (50 km/h is 31 mph).
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            tap("Circle")
            await("31 mph") { shows("31 mph", false) }
        }
        // This read happens after the use block has closed the first scenario.
        val prefs = runBlocking { app.dataStore.data.first() }
        assertEquals(true, prefs[booleanPreferencesKey("pref_imperial_unit")])
        assertEquals(true, prefs[booleanPreferencesKey("pref_show_satellite_mode_on_map")])
        // A later launch keeps them.
        openSettings().use {
            // Each label is awaited in turn, so a missing one names itself in the failure.
            for (shown in listOf("Dark", "Imperial (mi, ft)", "Satellite")) await(shown) { shows(shown, false) }
        }
    }
}
