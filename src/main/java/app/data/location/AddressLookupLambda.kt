/*
 * Runs three database steps in order against the repository's store: a select by id, then either a
 * last-used update or an insert, then a count of non-favorite rows that decides whether
 * RemoveOldFavoritesLambda runs before the local id is returned.
 */
package app.data.location

import android.os.CancellationSignal
import app.db.entity.AddressEntity
import app.invalidation.QueryStatement
import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource_Impl
import com.google.android.gms.internal.measurement.w1_2
import coroutines.CoroutineBuilders
import coroutines.CoroutineScope
import java.time.Instant
import map.model.AddressModel
import scheduling.DispatcherSet

/**
 * Refreshes the stored address with the same id, or inserts a new one, and returns its local id.
 * Once 30 or more non-favorite addresses are stored, the old ones are trimmed.
 */
class AddressLookupLambda(
    private val request: AddressModel,
    private val repository: NonFavoriteAddressQuery,
) : suspend (CoroutineScope) -> Long? {
    override suspend fun invoke(scope: CoroutineScope): Long? {
        // Without a location nothing is read or written and the result is null.
        val location = request.location ?: return null
        val store = repository.store
        val idsFileDescriptor = request.id
        // The select binds request.id to its single placeholder; the result is read as an
        // AddressEntity? and only its localId is kept.
        val existingId = (w1_2.z(
            store.database as AddressLocalDataSource_Impl,
            CancellationSignal(),
            AddressQueryCallable(
                store,
                QueryStatement.acquire(1, "SELECT * from table_address WHERE id = ? ").also { it.bindString(1, idsFileDescriptor) },
                3
            )
        ) as AddressEntity?)?.localId
        val localId = if (existingId != null) {
            store.updateLastUsed(existingId, Instant.now())
            existingId
        } else {
            // New rows always carry isFavorite false and take their local id from the request; the
            // value returned here becomes the result.
            w1_2.A(
                store.database as AddressLocalDataSource_Impl,
                store.insertAddressTask(
                    AddressEntity(
                        request.localId,
                        request.id,
                        Instant.now(),
                        request.displayName,
                        request.formattedAddress,
                        location.latitude,
                        location.longitude,
                        false
                    ),
                )
            ) as Long?
        }
        // The count runs after both branches, so refreshing an existing row can also start the
        // trim.
        val nonFav = w1_2.z(
            store.database as AddressLocalDataSource_Impl,
            CancellationSignal(),
            AddressQueryCallable(store, QueryStatement.acquire(0, "SELECT COUNT(local_id) FROM table_address WHERE is_favorite = 0"), 1)
        ) as Number
        // Example: with 29 non-favorite rows nothing happens; with 30 the trim runs, but since it
        // keeps 31 rows it deletes none until there are 32.
        if (nonFav.toInt() >= 30) {
            CoroutineBuilders.withContext(DispatcherSet.dispatcher, RemoveOldFavoritesLambda(repository))
        }
        return localId
    }
}
