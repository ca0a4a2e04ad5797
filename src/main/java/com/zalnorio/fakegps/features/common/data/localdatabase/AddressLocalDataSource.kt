/*
 * Declares the address database over the address and favorite entities at schema version 2. Each
 * entity's store comes from an abstract getter that the Room subclass fills in, and the companion
 * holds a shared instance slot.
 */
package com.zalnorio.fakegps.features.common.data.localdatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.entity.AddressEntity
import app.db.entity.FavoriteEntity
import location.AddressMigration
import app.data.location.AddressStore
import app.address.query.MultiTypeHolder

@Database(entities = [AddressEntity::class, FavoriteEntity::class], version = 2)
abstract class AddressLocalDataSource : persistence.Database() {

    abstract fun getAddressDao(): AddressStore
    abstract fun getFavoritesDao(): MultiTypeHolder

    /**
     * Both wrappers only forward to the abstract getters, so callers get whatever instance the
     * subclass returns.
     */
    fun addressDao() = getAddressDao()
    fun favoritesDao() = getFavoritesDao()

    companion object {
        // Starts null. @Volatile makes a write on one thread visible to reads on every other
        // thread.
        @Volatile
        var instance: AddressLocalDataSource? = null

        // Migration from schema version 1 to 2
        internal val addressMigration = AddressMigration(1, 2, 0)
        val migration get() = addressMigration
    }


}
