package app.location

import com.google.gson.Gson
import map.model.MockLocation

/** Where the map starts before any location was mocked. */
val DefaultMockLocation = MockLocation("Palma", 39.580765, 2.6149261)

/** The last mocked location stored as JSON in "pref_last_location"; unset or unreadable text gives the default. */
fun String?.parseLocation(): MockLocation = try {
    if (isNullOrBlank()) DefaultMockLocation else Gson().fromJson(this, MockLocation::class.java) ?: DefaultMockLocation
} catch (e: Exception) {
    DefaultMockLocation
}
