/*
 * Sets the last-used time of the address with the given id to the current instant through the
 * repository's store.
 */
package app.data.location

import coroutines.CoroutineScope
import java.time.Instant

class UpdateLastUsedLambda(
    private val repository: NonFavoriteAddressQuery,
    private val addressId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = repository.store
        store.updateLastUsed(addressId, Instant.now())
    }
}
