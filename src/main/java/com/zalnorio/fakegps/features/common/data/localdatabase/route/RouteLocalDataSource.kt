package com.zalnorio.fakegps.features.common.data.localdatabase.route

import androidx.room.RoomDatabase
import route.RouteStore
import version.RouteVersionFactory

abstract class RouteLocalDataSource : RoomDatabase() {

    abstract fun getRouteDao(): RouteStore

    companion object {
        @Volatile
        private var instance: RouteLocalDataSource? = null
        private val routeMigrationFactory = RouteVersionFactory(27)

    }
}
