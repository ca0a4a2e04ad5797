/*
 * Writes preferences through one PreferencesRepository and reads them back through a second
 * instance on the same context, so the values must come from the DataStore rather than from the
 * writer's memory. The first test also checks that the settings flow, the user-data flow and the
 * single getters all agree and that unset flags take their defaults. The second test writes an
 * unknown radius name and a malformed location and expects the defaults in their place.
 */
package preferences

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import map.model.AppTheme
import map.model.CircleRadius
import map.model.MockLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The preferences in the DataStore file PREFS, written by one repository and read by another. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferencesRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun valuesWrittenAreReadBackByANewInstance() = runBlocking {
        val writer = PreferencesRepository(context)
        // A non-ASCII address, so its characters must survive the stored form unchanged.
        val place = MockLocation("Sóller", 39.7667, 2.715, isFavorite = true)
        writer.saveLastMockLocation(place)
        writer.setStringPref("pref_circle_radius", CircleRadius.HIGH.name)
        writer.setBooleanPref("pref_is_enable_joystick_overlap", true)
        writer.setStringPref("pref_app_theme", AppTheme.DARK.name)
        writer.setBooleanPref("pref_imperial_unit", true)
        writer.setLastRouteId(42)
        writer.incrementMockLocationCounter()
        // Two increments from an unset counter give 2.
        writer.incrementMockLocationCounter()

        val reader = PreferencesRepository(context)
        val settings = reader.loadSettings()
        assertEquals(place, settings.lastMockLocation)
        assertEquals(CircleRadius.HIGH, settings.currentCircleRadius)
        assertTrue(settings.enableOverlapsJoystick)
        // The flow's first value equals the result of the one-shot loadSettings.
        assertEquals(settings, reader.userMockPreferences.first())
        assertEquals(place, reader.getLastLocation())
        // setLastRouteId(42) is read back as a Long under the route key.
        assertEquals(42L, reader.getLongPref("pref_id_last_route"))
        assertEquals(2L, reader.getLongPref("pref_successful_mock_location_counter"))

        val user = reader.userData.first()
        assertEquals(AppTheme.DARK, user.appTheme)
        assertTrue(user.isImperialUnit)
        // Unset flags take their defaults.
        assertTrue(user.showFavoritesOnMap)
        assertFalse(user.isPremium)
    }

    @Test
    fun unsetOrUnknownValuesGiveTheDefaults() = runBlocking {
        val preferences = PreferencesRepository(context)
        // "huge" names no CircleRadius, so MEDIUM is used instead.
        preferences.setStringPref("pref_circle_radius", "huge")
        // A stored location that does not parse gives the default place, whose address is Palma.
        preferences.setStringPref("pref_last_location", "not json")
        val settings = preferences.loadSettings()
        assertEquals(CircleRadius.MEDIUM, settings.currentCircleRadius)
        assertEquals("Palma", settings.lastMockLocation.address)
        // An unset int reads as null, while an unset boolean reads as the default passed in.
        assertNull(preferences.getIntPref("pref_never_written"))
        assertTrue(preferences.getBooleanPref("pref_never_written", true))
    }
}
