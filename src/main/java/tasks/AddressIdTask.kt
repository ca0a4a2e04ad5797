package tasks

import app.data.location.AddressStore
import java.util.concurrent.Callable

/** Sets the favourite flag of one stored address and returns how many rows changed. */
class AddressIdTask(private val store: AddressStore, private val localId: Long, private val isFavorite: Int) : Callable<Int> {
    override fun call(): Int {
        val statement = store.database.compileStatement("UPDATE table_address SET is_favorite = ? WHERE local_id = ?")
        statement.bindLong(1, isFavorite.toLong())
        statement.bindLong(2, localId)
        try {
            return store.database.runInTransaction(Callable { statement.executeUpdateDelete() })
        } finally {
            statement.close()
        }
    }
}
