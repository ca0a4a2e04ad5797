/*
 * Implements the route database for Room. It has a single route table, a single lazily built store
 * and the same open-helper setup as the address database. Clearing deletes that table's rows in a
 * transaction, then checkpoints the log and vacuums. Converter and auto-migration hooks return
 * empty results, so no automatic upgrade steps exist.
 */
package com.zalnorio.fakegps.features.common.data.localdatabase.route

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.location.SchemaDelegate
import route.RouteStore
import java.util.Collections

@OptIn(ExperimentalStdlibApi::class)
@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"))
public class RouteLocalDataSource_Impl : RouteLocalDataSource() {
  /**
   * lazy is synchronized by default, so concurrent first calls still build just one RouteStore.
   */
  private val routeDao: Lazy<RouteStore> = lazy {
    RouteStore(this)
  }

  /**
   * This database uses its own pair of schema strings, distinct from the address database, with
   * the shared delegate type.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Table creation and schema validation are handled by the delegate
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, SchemaDelegate(this),
        "41895ea3224c14e8ea5528302c7e8777", "828c569365090f12d1f89d689a696fc7")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    // table_route is the only table observed, matching the single entity.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_route")
  }

  public override fun clearAllTables() {
    // This throws before the writable database is opened if called on the main thread.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      // With one DELETE, the transaction still lets a failure roll back, and the success flag is
      // set only after the DELETE finishes.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `table_route`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM can't run inside a transaction, so it is skipped if a caller's transaction is still
      // open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(RouteStore::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // The list is always empty, so Room receives no generated migrations for this database.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRouteDao(): RouteStore = routeDao.value
}
