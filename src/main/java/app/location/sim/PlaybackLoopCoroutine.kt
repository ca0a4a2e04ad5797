/*
 * Every 250 ms, sends the current route snapshot's position and speed to the mock manager, and
 * turns mocking off when an update fails.
 */
package app.location.sim

import kotlinx.coroutines.delay

suspend fun playbackLoopCoroutine(owner: MockLocationController) {
    while (true) {
        // A null snapshot skips the update, but the loop keeps polling.
        owner.routeState.value?.let { snapshot ->
            val ok =
                owner.mockManager.updateLocation(
                    lat = snapshot.latitude,
                    lng = snapshot.longitude,
                    speedMps = owner.speedMps ?: 0f,
                )
            if (!ok) { owner.isMockEnabled.value = false }
        }
        delay(250)
    }

}
