/*
 * Runs the route travel loop on the IO dispatcher and returns once that loop ends.
 */
package app.location.sim

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun routeLaunchCoroutine(
    speedMps: Long,
    owner: MockLocationController,
) = withContext(Dispatchers.IO) {
    routeTravelCoroutine(speedMps, owner)
}
