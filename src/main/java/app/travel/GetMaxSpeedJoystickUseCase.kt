/*
 * Turns the premium status and the stored joystick speed name into the joystick's highest speed,
 * as a flow.
 */
package app.travel

import app.premium.PremiumEntitlementTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import map.model.MaxSpeed
import preferences.PreferencesRepository

/** The joystick's highest speed: the stored "pref_joystick_max_speed", Walk without premium. */
class GetMaxSpeedJoystickUseCase(
    val speedRepository: PremiumEntitlementTracker,
    val preferences: PreferencesRepository,
) {
    private val travelMode = TravelModeLambda(0)

    /**
     * combine waits until both flows have emitted, then parses again on each new value from
     * either.
     */
    operator fun invoke(): Flow<MaxSpeed> =
        combine(speedRepository.premiumStatus, preferences.observePreferences("pref_joystick_max_speed")) { isPremium, name ->
            travelMode.parseMode(isPremium, name)
        }
}
