/*
 * Loads every non-favorite address, sorts the rows with ComparatorFunction(7), collects the local
 * ids of the rows past the first 31 and deletes them in a single task. AddressLookupLambda starts
 * it once the non-favorite count reaches 30.
 */
package app.data.location

import android.os.CancellationSignal
import app.db.entity.AddressEntity
import app.invalidation.QueryStatement
import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource_Impl
import com.google.android.gms.internal.measurement.w1_2
import coroutines.CoroutineScope
import sorting.ComparatorFunction

class RemoveOldFavoritesLambda(private val repository: NonFavoriteAddressQuery) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val removalIds = ArrayList<Long>()
        val all = w1_2.z(
            repository.store.database as AddressLocalDataSource_Impl,
            CancellationSignal(),
            AddressQueryCallable(repository.store, QueryStatement.acquire(0, "SELECT * FROM table_address WHERE is_favorite = 0"), 2)
        ) as Iterable<*>
        // The first 31 non-favorite addresses in sort order are kept; the rest are deleted.
        all.sortedWith(ComparatorFunction(7)).forEachIndexed { index, next ->
            val addr = next as AddressEntity
            // With 35 rows, indices 31 to 34 give four ids; a row without a local id is skipped.
            if (index > 30) {
                addr.localId?.let { removalIds.add(it) }
            }
        }
        // An empty list means no delete task is submitted.
        if (!removalIds.isEmpty()) {
            w1_2.A(repository.store.database as AddressLocalDataSource_Impl, repository.store.deleteAddressesTask(removalIds))
        }
    }
}
