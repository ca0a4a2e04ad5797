package com.zalnorio.fakegps.features.common.data.localdatabase

import androidx.room.RoomDatabase
import location.AddressMigration
import app.data.location.AddressStore
import app.address.query.MultiTypeHolder
import version.VersionFactory

/**
 * Two DAO accessors on one RoomDatabase subclass; each override supplies its DAO for this
 * database.
 */
abstract class AddressLocalDataSource : RoomDatabase() {

    abstract fun getAddressDao(): AddressStore
    abstract fun getFavoritesDao(): MultiTypeHolder

    companion object {
        @Volatile
        private var instance: AddressLocalDataSource? = null
        private val migrationFactory = VersionFactory(25)

        // Migration from schema version 1 to 2
        internal val addressMigration = AddressMigration(1, 2, 0)
    }


}
