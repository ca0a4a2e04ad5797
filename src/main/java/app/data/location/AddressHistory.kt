package app.data.location

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import map.model.AddressModel

/** The address history's jobs; NonFavoriteAddressQuery runs them on its store. */
abstract class AddressHistory {
    private val repository get() = this as NonFavoriteAddressQuery

    val store: AddressStore get() = repository.database

    /** The searched addresses that are not favourites, most recently used first, again after each change. */
    @Suppress("UNCHECKED_CAST")
    fun observeAddressHistory() = repository.nonFavoriteAddressFlow as Flow<List<AddressModel>>

    /** Stores the address or refreshes its last use, trims the history, and returns its local id. */
    suspend fun saveAddress(address: AddressModel): Long? = coroutineScope { AddressLookupLambda(address, repository)(this) }

    suspend fun insertAddress(address: AddressModel) = saveAddress(address)
    suspend fun getOrCreateAddress(address: AddressModel) = saveAddress(address)
    suspend fun saveRecentSearch(address: AddressModel) = saveAddress(address)

    suspend fun updateLastUsed(localId: Long) = coroutineScope { UpdateLastUsedLambda(repository, localId)(this) }

    /** Marks the address a favourite, which takes it out of the history; true when it was found. */
    suspend fun removeAsNonFavorite(localId: Long) = coroutineScope { FavoriteCheckLambda(repository, localId)(this) }
}
