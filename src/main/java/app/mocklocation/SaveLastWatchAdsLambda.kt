/*
 * Records the current moment as an ISO-8601 UTC string from Instant.toString, which Instant.parse
 * can read back.
 */
package app.mocklocation

import java.time.Instant
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveLastWatchAds(viewModel: MapViewModel) {
    viewModel.preferencesRepo.setStringPref(
        key = "pref_last_watch_ads_overlaps_joystick",
        value = Instant.now().toString()
    )
}
