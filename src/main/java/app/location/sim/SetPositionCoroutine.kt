/*
 * Applies the given location through applyPosition on the IO dispatcher, suspending until it
 * returns.
 */
package app.location.sim

import com.zalnorio.fakegps.features.common.data.model.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setPositionCoroutine(
    owner: MockLocationController,
    location: Location,
) =
    withContext(Dispatchers.IO) {
        applyPosition(owner, location)
    }
