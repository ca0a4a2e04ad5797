package app.data.location

import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource_Impl
import com.google.android.gms.internal.measurement.w1_2
import coroutines.CoroutineScope
import tasks.AddressIdTask

/** True when the task for the given address reports exactly one affected row. */
class FavoriteCheckLambda(
    private val repository: NonFavoriteAddressQuery,
    private val addressId: Long,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // The task gets this address id and the flag 1.
        val num = w1_2.A(repository.store.database as AddressLocalDataSource_Impl, AddressIdTask(repository.store, addressId, 1)) as Number
        // Any other count, including zero when no row was affected, gives false.
        return num.toInt() == 1
    }
}
