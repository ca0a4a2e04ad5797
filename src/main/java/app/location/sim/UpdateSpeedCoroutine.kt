/*
 * After an 800 ms pause, replaces the location state with a copy that holds the new speed.
 */
package app.location.sim

import kotlinx.coroutines.delay

suspend fun updateSpeedCoroutine(
    speedKmh: Double,
    owner: MockLocationController,
) {
    // Cancelling during this pause leaves the speed unchanged.
    delay(800)
    owner.locationState.value =
        owner.locationState.value.copy(
            speedKmh = speedKmh,
        )
}
