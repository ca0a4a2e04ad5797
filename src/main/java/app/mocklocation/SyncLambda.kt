/*
 * Records use of an address on Dispatchers.IO: one with a localId gets updateLastUsed, otherwise
 * the ad client is reset to AdNotLoaded with no current ad and the address is fetched or created.
 */
package app.mocklocation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.model.AdNotLoaded
import map.model.AddressModel

class SyncLambda(private val viewModel: MockLocationViewModel, private val request: AddressModel) {

    suspend operator fun invoke() {
        if (request.localId != null) {
            val id = request.localId!!
            // This local shadows the viewModel property and holds the repository.
            val viewModel = viewModel.localRepository
            withContext(Dispatchers.IO) {
                viewModel.updateLastUsed(id)
            }
        } else {
            viewModel.admobClient.adState.value = AdNotLoaded
            viewModel.admobClient.currentAd = null
            withContext(Dispatchers.IO) {
                viewModel.localRepository.getOrCreateAddress(request)
            }
        }
    }
}
