/*
 * Records use of an address: one that has a localId only gets its last-used entry updated, while a
 * new one resets the native ad load state and view and is inserted into local storage.
 */
package app.route

import map.model.AddressModel
import map.model.LoadingState

internal class ClearSelectionJob(
    private val owner: RouteViewModel,
    private val request: AddressModel,
) {
    suspend operator fun invoke() {
        val cloneId = request.localId
        if (cloneId != null) {
            owner.localRepository.updateLastUsed(cloneId)
        } else {
            owner.admobClient.nativeAdLoadState.value = LoadingState
            owner.admobClient.adView = null
            owner.localRepository.insertAddress(request)
        }
    }
}
