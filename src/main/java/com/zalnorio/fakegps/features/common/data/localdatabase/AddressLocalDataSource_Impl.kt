/*
 * Implements the address database for Room. It builds the SQLite open helper around a schema
 * delegate and registers both tables for change tracking. Each store is created on first request
 * and reused after that. clearAllTables empties both tables in one transaction, then checkpoints
 * and compacts the file. The converter and auto-migration hooks report none.
 */
package com.zalnorio.fakegps.features.common.data.localdatabase

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.location.AddressStore
import app.data.location.SchemaDelegate
import app.address.query.MultiTypeHolder
import java.util.Collections

@OptIn(ExperimentalStdlibApi::class)
@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"))
public class AddressLocalDataSource_Impl : AddressLocalDataSource() {
  private val addressDao: Lazy<AddressStore> = lazy {
    AddressStore(this)
  }

  private val favoritesDao: Lazy<MultiTypeHolder> = lazy {
    MultiTypeHolder(this)
  }

  /**
   * The config supplies the context, the file name and the factory, and the callback wraps the
   * delegate with its two schema strings.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Table creation and schema validation are handled by the delegate
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, SchemaDelegate(this),
        "0bff019f366b6be9c8568bb9cb187ed0", "21f894e5e99beda3b0849128c5d4dace")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    // The tracker watches these table names, so each must be a real table, the same ones the
    // DELETEs below clear.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_address", "table_favorites")
  }

  public override fun clearAllTables() {
    // The guard runs first, so a main-thread call fails before any row is touched.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      // Success is marked only after both DELETEs, so if either throws, both tables keep their
      // rows.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `table_address`")
      _db.execSQL("DELETE FROM `table_favorites`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A FULL checkpoint copies the write-ahead log into the main file. The cursor is closed at
      // once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside a transaction, so the step is skipped while an outer
      // transaction stays open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // Both stores map to empty lists, meaning neither needs a type converter.
    _typeConvertersMap.put(AddressStore::class.java, Collections.emptyList())
    _typeConvertersMap.put(MultiTypeHolder::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getAddressDao(): AddressStore = addressDao.value

  public override fun getFavoritesDao(): MultiTypeHolder = favoritesDao.value
}
