/*
 * Picks the joystick setting from whether mocking is started, the search state and when a reward
 * ad was last shown.
 */
package app.mocklocation

import java.time.Duration
import java.time.Instant
import map.model.JoystickSetting
import map.model.SearchState

class MockLocationStatusResolver {

    companion object {
        private const val ONE_DAY_DURATION = 24.toLong()
    }

    suspend operator fun invoke(
        isStarted: Boolean,
        rewardAdWasShownDate: String?,
        searchState: SearchState,
    ): JoystickSetting = when {
        !isStarted -> JoystickSetting.Disable

        isStarted && searchState == SearchState.SearchActive -> JoystickSetting.Enable

        isStarted && searchState == SearchState.HiddenState -> try {
            val rewardInstant: Instant? = rewardAdWasShownDate?.let { Instant.parse(it) }
            when {
                rewardInstant == null -> JoystickSetting.FirstTime
                // The check counts 24 hours: an ad shown 25 hours ago gives MustWatchAds, and one
                // shown 23 hours ago gives Enable.
                rewardInstant.plus(Duration.ofHours(ONE_DAY_DURATION)).isBefore(Instant.now()) -> JoystickSetting.MustWatchAds
                else -> JoystickSetting.Enable
            }
        } catch (ex: Exception) {
            // Instant.parse rejects text that is not an ISO-8601 instant; such a date is logged
            // and treated as Enable.
            ex.printStackTrace()
            JoystickSetting.Enable
        }

        isStarted -> JoystickSetting.Enable
        else -> JoystickSetting.Disable
    }
}
