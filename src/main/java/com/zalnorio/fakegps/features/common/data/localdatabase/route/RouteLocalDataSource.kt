/*
 * Declares the route database over a single entity at schema version 1, with an abstract store
 * getter, a forwarding wrapper and a shared instance slot.
 */
package com.zalnorio.fakegps.features.common.data.localdatabase.route

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.entity.RouteEntity
import route.RouteStore

@Database(entities = [RouteEntity::class], version = 1)
abstract class RouteLocalDataSource : persistence.Database() {

    abstract fun getRouteDao(): RouteStore

    fun routeDao() = getRouteDao()

    companion object {
        @Volatile
        var instance: RouteLocalDataSource? = null

    }
}
