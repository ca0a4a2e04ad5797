/*
 * Builds an AddressSummary from the stored scope, the map and zero, then passes it to onResult;
 * the coroutine scope handed to invoke goes unused.
 */
package app.favorites.map

import app.camera.FlowHolder
import kotlinx.coroutines.CoroutineScope

internal class CameraCallbackInvoker(
    private val onResult: (AddressSummary) -> Unit,
    private val scope: CoroutineScope,
    private val map: FlowHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        onResult(AddressSummary(scope, map, 0))
    }
}
