/*
 * Creates, drops, opens and checks the schema of three Room databases, and picks the branch of
 * each override from the kind set by the constructor that built the delegate. Kind 0 serves the
 * address database (table_address and table_favorites), kind 1 the androidx.work database with its
 * seven work tables, and kind 2 the route database (table_route). The dropTables, notifyCreated
 * and openDatabase branches cast database back to the type their constructor took, so kind and the
 * held database must agree. createTables and validateSchema describe the same layouts, so a
 * changed CREATE statement needs the matching ColumnSpec, ForeignKeySpec or IndexSpec change, or
 * validation reports that table as a mismatch.
 */
package app.data.location;

import app.invalidation.Callback;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper.ValidationResult;

import androidx.work.impl.WorkDatabase_Impl;

import callback.DbCallback;
import schema.ColumnSpec;
import schema.ForeignKeySpec;
import schema.IndexSpec;
import schema.TableSpec;
import sqlite.SqliteDatabase;
import app.ui.support.AppUtils;

import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource_Impl;
import com.zalnorio.fakegps.features.common.data.localdatabase.route.RouteLocalDataSource_Impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * One subclass covers three databases by switching on kind in every override. A new database needs
 * a constructor with a fresh kind and a case in every switch, because an unknown kind falls into
 * the default branch, which treats the database as the route database.
 */
public final class SchemaDelegate extends Callback {

    /**
     * Holds 0 for address, 1 for work and 2 for route, set only by the three constructors and
     * final afterwards. Any value other than 0 and 1 reaches the default branch, so 2 is handled
     * there.
     */
    public final int kind;

    /**
     * Stored as the general RoomDatabase type and downcast inside the branches. If kind named a
     * different concrete type than the one held here, the first cast in a branch would throw
     * ClassCastException.
     */
    public final RoomDatabase database;

    /**
     * The route database becomes kind 2 and is served by the default branch of each switch. The
     * superclass receives 1 and 0 here, against 2 and 0 for the address database and 12 and 0 for
     * the work database.
     */
    public SchemaDelegate(RouteLocalDataSource_Impl database) {
        super(1, 0);
        this.kind = 2;
        this.database = database;
    }

    /**
     * The address database becomes kind 0, the first case of each switch.
     */
    public SchemaDelegate(AddressLocalDataSource_Impl database) {
        super(2, 0);
        this.kind = 0;
        this.database = database;
    }

    /**
     * The work database becomes kind 1, the second case of each switch.
     */
    public SchemaDelegate(WorkDatabase_Impl database) {
        super(12, 0);
        this.kind = 1;
        this.database = database;
    }

    /**
     * Creates all tables in the database.
     *
     * @param db The database
     */
    @Override
    public void createTables(SqliteDatabase db) {
        // Every statement uses CREATE TABLE or CREATE INDEX IF NOT EXISTS, so a run against a file
        // that already has these objects leaves them and their rows untouched. Each branch then
        // writes the identity row into room_master_table as its last step.
        switch (this.kind) {
            case 0: {
                // local_id has no NOT NULL, unlike the id of table_favorites below, and
                // validateSchema mirrors this with false for local_id and true for the favorites
                // id.
                db.execSql("CREATE TABLE IF NOT EXISTS `table_address` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `last_date_used` TEXT NOT NULL, `display_name` TEXT NOT NULL, `formatted_address` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `is_favorite` INTEGER NOT NULL)");
                db.execSql("CREATE TABLE IF NOT EXISTS `table_favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `display_name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
                // Room reads room_master_table when it opens the file and compares the stored
                // identity hash with the one built into the database class. Creating the table
                // alongside the data tables lets a new file pass that comparison.
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps the table at one row: a second run
                // overwrites the hash rather than adding another row.
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'0bff019f366b6be9c8568bb9cb187ed0\')");
                return;
            }
            case 1: {
                // Dependency, and several tables after it, reference WorkSpec before WorkSpec is
                // created. SQLite only looks up a foreign key's parent table when rows are
                // written, so this creation order is accepted.
                db.execSql("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Each index statement comes after its own table, because CREATE INDEX on a table
                // that does not yet exist fails. The index names must equal the IndexSpec names
                // that validateSchema checks.
                db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // WorkSpec has 25 columns, the number used to size workSpecColumns in
                // validateSchema. input_merger_class_name, required_network_type and
                // content_uri_triggers are its only nullable columns, which matches the three
                // false flags there.
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                db.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Apart from WorkSpec itself, Preference is the only work table with no foreign
                // key to WorkSpec. Its key is the text column key.
                db.execSql("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // The work schema gets its own identity hash in the same single row, replaced on
                // each run.
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'c103703e120ae8cc73c9248622f3cd1e\')");
                return;
            }
            default: {
                // Like table_address, local_id here is an AUTOINCREMENT key without NOT NULL. The
                // other six columns are NOT NULL, which matches the true flags in the route branch
                // of validateSchema.
                db.execSql("CREATE TABLE IF NOT EXISTS `table_route` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `last_date_used` TEXT NOT NULL, `geometry` TEXT NOT NULL, `distance` REAL NOT NULL, `is_polyline_editor` INTEGER NOT NULL, `coordinates` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL)");
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'41895ea3224c14e8ea5528302c7e8777\')");
            }
        }
    }

    /**
     * Drops all tables in the database.
     *
     * @param db The database
     */
    @Override
    public void dropTables(SqliteDatabase db) {
        // Only the data tables are dropped. room_master_table stays, so the stored hash remains
        // until createTables replaces it. After dropping, each branch walks the callbacks list of
        // its database.
        switch (this.kind) {
            case 0: {
                // DROP TABLE IF EXISTS succeeds whether or not the table is present, so a partly
                // created database can still be cleared without an error.
                db.execSql("DROP TABLE IF EXISTS `table_address`");
                db.execSql("DROP TABLE IF EXISTS `table_favorites`");
                // The list may be null, and then the walk is skipped. size is read once before the
                // loop, so the loop covers the entries present at that moment.
                ArrayList callbacks = ((AddressLocalDataSource_Impl) database).callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; ++i) {
                        DbCallback callback = (DbCallback) callbacks.get(i);
                        // getClass has no effect on a present element, but it throws
                        // NullPointerException if the list holds a null entry.
                        callback.getClass();
                    }
                }
                return;
            }
            case 1: {
                // The seven work tables are dropped in the same order in which createTables
                // creates them. Dependency comes first and WorkSpec, the table the others
                // reference, second.
                db.execSql("DROP TABLE IF EXISTS `Dependency`");
                db.execSql("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSql("DROP TABLE IF EXISTS `WorkTag`");
                db.execSql("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSql("DROP TABLE IF EXISTS `WorkName`");
                db.execSql("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSql("DROP TABLE IF EXISTS `Preference`");
                WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) database;
                // WorkDatabase_Impl keeps its callbacks in a protected field, which only its own
                // delegate reads.
                ArrayList callbacks = null;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; ++i) {
                        DbCallback callback = (DbCallback) callbacks.get(i);
                        callback.getClass();
                    }
                }
                return;
            }
            default: {
                // The route database has a single data table, so this one drop clears its data
                // before the callback walk.
                db.execSql("DROP TABLE IF EXISTS `table_route`");
                // Same null-guarded walk as the address branch, read from the route database's
                // callbacks field.
                ArrayList callbacks = ((RouteLocalDataSource_Impl) database).callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; ++i) {
                        DbCallback callback = (DbCallback) callbacks.get(i);
                        callback.getClass();
                    }
                }
            }
        }
    }

    /**
     * Goes through the callbacks registered on the database.
     *
     * @param db The database.
     */
    @Override
    public void notifyCreated(SqliteDatabase db) {
        // In each branch the only work per element is getClass, so no callback method is called
        // here. A null entry in the list throws NullPointerException, and a null list is skipped.
        switch (this.kind) {
            case 0: {
                // The address database's callbacks list is read through its concrete type, which
                // kind 0 guarantees.
                ArrayList callbacks = ((AddressLocalDataSource_Impl) database).callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; ++i) {
                        ((DbCallback) callbacks.get(i)).getClass();
                    }
                }
                return;
            }
            case 1: {
                WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) database;
                ArrayList callbacks = null;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; ++i) {
                        ((DbCallback) callbacks.get(i)).getClass();
                    }
                }
                return;
            }
            default: {
                // The route branch mirrors the address branch, reading the callbacks from the
                // route database.
                ArrayList callbacks = ((RouteLocalDataSource_Impl) database).callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; ++i) {
                        ((DbCallback) callbacks.get(i)).getClass();
                    }
                }
            }
        }
    }

    /**
     * Removes the FTS sync triggers from the database.
     *
     * @param db The database.
     */
    @Override
    public void preMigrate(SqliteDatabase db) throws IOException {
        // All three kinds pass the database to the same AppUtils helper before migrating. The
        // switch only keeps the kind-by-kind shape of the other overrides. IOException from the
        // helper propagates to the caller.
        switch (this.kind) {
            case 0: {
                AppUtils.dropFtsSyncTriggers(db);
                return;
            }
            case 1: {
                AppUtils.dropFtsSyncTriggers(db);
                return;
            }
            default: {
                AppUtils.dropFtsSyncTriggers(db);
            }
        }
    }

    /**
     * Stores the opened database in its holder and passes it to the registered callbacks.
     *
     * @param db The database.
     */
    @Override
    public void openDatabase(SqliteDatabase db) {
        switch (this.kind) {
            // The address database's sqliteDatabase field is assigned before onOpened and the
            // callbacks run, so it already holds this connection while they execute.
            case 0: {
                ((AddressLocalDataSource_Impl) database).sqliteDatabase = db;
                ((AddressLocalDataSource_Impl) database).onOpened(db);
                ArrayList callbacks = ((AddressLocalDataSource_Impl) database).callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; ++i) {
                        ((DbCallback) callbacks.get(i)).getClass();
                        // onOpen is called through the DbCallback type rather than on the element,
                        // so it runs once per list entry, each time with the same db.
                        DbCallback.onOpen(db);
                    }
                }
                return;
            }
            case 1: {
                WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) database;
                // The opened database and the invalidation tracker of WorkDatabase_Impl are set by
                // its own delegate, through protected members.
                db.execSql("PRAGMA foreign_keys = ON");
                ArrayList callbacks = null;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; ++i) {
                        ((DbCallback) callbacks.get(i)).getClass();
                        DbCallback.onOpen(db);
                    }
                }
                return;
            }
            // Same order as the address branch: store the connection in the route database, call
            // onOpened, then pass db to onOpen once per registered callback.
            default: {
                ((RouteLocalDataSource_Impl) database).sqliteDatabase = db;
                ((RouteLocalDataSource_Impl) database).onOpened(db);
                ArrayList callbacks = ((RouteLocalDataSource_Impl) database).callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; ++i) {
                        ((DbCallback) callbacks.get(i)).getClass();
                        DbCallback.onOpen(db);
                    }
                }
            }
        }
    }

    /**
     * Compares each table with its expected layout and reports the first mismatch.
     *
     * @param db The database.
     */
    @Override
    public ValidationResult validateSchema(SqliteDatabase db) throws IOException {
        // Each branch builds the expected TableSpec for one table, reads the stored one with
        // TableSpec.read and compares the two with equals. The first table that differs ends the
        // check with a false result whose message carries both layouts. The result is true only
        // when the last table checked also matches. For example, if the stored table_address
        // differs, kind 0 returns false right there and never reads table_favorites.
        switch (this.kind) {
            case 0: {
                // Keys are column names, and the initial capacity equals the column count, 8 here.
                // Compared with createTables, the first ColumnSpec argument is the column's
                // position in the primary key (0 outside it), and the last is true exactly for NOT
                // NULL columns.
                HashMap addressColumns = new HashMap(8);
                // local_id is key position 1 but nullable, matching its declaration without NOT
                // NULL.
                addressColumns.put("local_id", new ColumnSpec(1, 1, "local_id", "INTEGER", null, false));
                addressColumns.put("id", new ColumnSpec(0, 1, "id", "TEXT", null, true));
                addressColumns.put("last_date_used", new ColumnSpec(0, 1, "last_date_used", "TEXT", null, true));
                addressColumns.put("display_name", new ColumnSpec(0, 1, "display_name", "TEXT", null, true));
                addressColumns.put("formatted_address", new ColumnSpec(0, 1, "formatted_address", "TEXT", null, true));
                addressColumns.put("latitude", new ColumnSpec(0, 1, "latitude", "REAL", null, true));
                addressColumns.put("longitude", new ColumnSpec(0, 1, "longitude", "REAL", null, true));
                addressColumns.put("is_favorite", new ColumnSpec(0, 1, "is_favorite", "INTEGER", null, true));
                // table_address declares no foreign keys or indices, so both expected sets are
                // empty.
                HashSet addressForeignKeys = new HashSet(0);
                HashSet addressIndices = new HashSet(0);
                TableSpec expectedAddress = new TableSpec("table_address", addressColumns, addressForeignKeys, addressIndices);
                TableSpec foundAddress = TableSpec.read(db, "table_address");
                // The failure message names the table and its entity class, then lists the
                // expected and found layouts through their string forms.
                if (!expectedAddress.equals(foundAddress)) {
                    return new ValidationResult(false, "table_address(com.zalnorio.fakegps.features.common.data.entity.AddressEntityModel).\n Expected:\n" + expectedAddress + "\n Found:\n" + foundAddress);
                }
                HashMap favoriteColumns = new HashMap(4);
                favoriteColumns.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
                favoriteColumns.put("display_name", new ColumnSpec(0, 1, "display_name", "TEXT", null, true));
                favoriteColumns.put("latitude", new ColumnSpec(0, 1, "latitude", "REAL", null, true));
                favoriteColumns.put("longitude", new ColumnSpec(0, 1, "longitude", "REAL", null, true));
                HashSet favoriteForeignKeys = new HashSet(0);
                HashSet favoriteIndices = new HashSet(0);
                TableSpec expectedFavorites = new TableSpec("table_favorites", favoriteColumns, favoriteForeignKeys, favoriteIndices);
                TableSpec foundFavorites = TableSpec.read(db, "table_favorites");
                // table_favorites is the last table checked for kind 0, so its match alone yields
                // the true result.
                if (expectedFavorites.equals(foundFavorites)) {
                    return new ValidationResult(true, null);
                }
                return new ValidationResult(false, "table_favorites(com.zalnorio.fakegps.features.common.data.entity.FavoriteEntity).\n Expected:\n" + expectedFavorites + "\n Found:\n" + foundFavorites);
            }
            case 1: {
                HashMap dependencyColumns = new HashMap(2);
                // Dependency's composite key gives work_spec_id position 1 and prerequisite_id
                // position 2, following the order in PRIMARY KEY(work_spec_id, prerequisite_id).
                dependencyColumns.put("work_spec_id", new ColumnSpec(1, 1, "work_spec_id", "TEXT", null, true));
                dependencyColumns.put("prerequisite_id", new ColumnSpec(2, 1, "prerequisite_id", "TEXT", null, true));
                HashSet dependencyForeignKeys = new HashSet(2);
                // There are two foreign keys to WorkSpec.id, one per column, each with CASCADE on
                // update and on delete as created. They are kept in a set, so they have no order.
                dependencyForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                dependencyForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                // This list serves only the first Dependency index. The other indices build their
                // own single-element lists.
                List workSpecIdColumn = Arrays.asList("work_spec_id");
                HashSet dependencyIndices = new HashSet(2);
                dependencyIndices.add(new IndexSpec("index_Dependency_work_spec_id", workSpecIdColumn));
                dependencyIndices.add(new IndexSpec("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                // The expected table combines two columns, two foreign keys and two indices,
                // matching the three Dependency statements in createTables.
                TableSpec expectedDependency = new TableSpec("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
                TableSpec foundDependency = TableSpec.read(db, "Dependency");
                if (!expectedDependency.equals(foundDependency)) {
                    return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + expectedDependency + "\n Found:\n" + foundDependency);
                }
                // Sized 25, one entry for each column of the WorkSpec CREATE statement.
                HashMap workSpecColumns = new HashMap(25);
                workSpecColumns.put("id", new ColumnSpec(1, 1, "id", "TEXT", null, true));
                workSpecColumns.put("state", new ColumnSpec(0, 1, "state", "INTEGER", null, true));
                workSpecColumns.put("worker_class_name", new ColumnSpec(0, 1, "worker_class_name", "TEXT", null, true));
                workSpecColumns.put("input_merger_class_name", new ColumnSpec(0, 1, "input_merger_class_name", "TEXT", null, false));
                workSpecColumns.put("input", new ColumnSpec(0, 1, "input", "BLOB", null, true));
                workSpecColumns.put("output", new ColumnSpec(0, 1, "output", "BLOB", null, true));
                workSpecColumns.put("initial_delay", new ColumnSpec(0, 1, "initial_delay", "INTEGER", null, true));
                workSpecColumns.put("interval_duration", new ColumnSpec(0, 1, "interval_duration", "INTEGER", null, true));
                workSpecColumns.put("flex_duration", new ColumnSpec(0, 1, "flex_duration", "INTEGER", null, true));
                workSpecColumns.put("run_attempt_count", new ColumnSpec(0, 1, "run_attempt_count", "INTEGER", null, true));
                workSpecColumns.put("backoff_policy", new ColumnSpec(0, 1, "backoff_policy", "INTEGER", null, true));
                workSpecColumns.put("backoff_delay_duration", new ColumnSpec(0, 1, "backoff_delay_duration", "INTEGER", null, true));
                workSpecColumns.put("period_start_time", new ColumnSpec(0, 1, "period_start_time", "INTEGER", null, true));
                workSpecColumns.put("minimum_retention_duration", new ColumnSpec(0, 1, "minimum_retention_duration", "INTEGER", null, true));
                workSpecColumns.put("schedule_requested_at", new ColumnSpec(0, 1, "schedule_requested_at", "INTEGER", null, true));
                workSpecColumns.put("run_in_foreground", new ColumnSpec(0, 1, "run_in_foreground", "INTEGER", null, true));
                workSpecColumns.put("out_of_quota_policy", new ColumnSpec(0, 1, "out_of_quota_policy", "INTEGER", null, true));
                workSpecColumns.put("required_network_type", new ColumnSpec(0, 1, "required_network_type", "INTEGER", null, false));
                workSpecColumns.put("requires_charging", new ColumnSpec(0, 1, "requires_charging", "INTEGER", null, true));
                workSpecColumns.put("requires_device_idle", new ColumnSpec(0, 1, "requires_device_idle", "INTEGER", null, true));
                workSpecColumns.put("requires_battery_not_low", new ColumnSpec(0, 1, "requires_battery_not_low", "INTEGER", null, true));
                workSpecColumns.put("requires_storage_not_low", new ColumnSpec(0, 1, "requires_storage_not_low", "INTEGER", null, true));
                workSpecColumns.put("trigger_content_update_delay", new ColumnSpec(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
                workSpecColumns.put("trigger_max_content_delay", new ColumnSpec(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
                workSpecColumns.put("content_uri_triggers", new ColumnSpec(0, 1, "content_uri_triggers", "BLOB", null, false));
                // WorkSpec is the parent of the other tables' foreign keys and has none of its
                // own. Its two indices are on schedule_requested_at and period_start_time.
                HashSet workSpecForeignKeys = new HashSet(0);
                HashSet workSpecIndices = new HashSet(2);
                workSpecIndices.add(new IndexSpec("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                workSpecIndices.add(new IndexSpec("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                TableSpec expectedWorkSpec = new TableSpec("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
                TableSpec foundWorkSpec = TableSpec.read(db, "WorkSpec");
                if (!expectedWorkSpec.equals(foundWorkSpec)) {
                    return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + expectedWorkSpec + "\n Found:\n" + foundWorkSpec);
                }
                HashMap workTagColumns = new HashMap(2);
                // WorkTag's composite key (tag, work_spec_id) gives positions 1 and 2. WorkName
                // below follows the same pattern with name first.
                workTagColumns.put("tag", new ColumnSpec(1, 1, "tag", "TEXT", null, true));
                workTagColumns.put("work_spec_id", new ColumnSpec(2, 1, "work_spec_id", "TEXT", null, true));
                HashSet workTagForeignKeys = new HashSet(1);
                workTagForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet workTagIndices = new HashSet(1);
                workTagIndices.add(new IndexSpec("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                TableSpec expectedWorkTag = new TableSpec("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
                TableSpec foundWorkTag = TableSpec.read(db, "WorkTag");
                if (!expectedWorkTag.equals(foundWorkTag)) {
                    return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + expectedWorkTag + "\n Found:\n" + foundWorkTag);
                }
                HashMap systemIdColumns = new HashMap(2);
                // SystemIdInfo has a one-column key on work_spec_id, so that column alone has
                // position 1. Like WorkProgress, it has a foreign key but no index.
                systemIdColumns.put("work_spec_id", new ColumnSpec(1, 1, "work_spec_id", "TEXT", null, true));
                systemIdColumns.put("system_id", new ColumnSpec(0, 1, "system_id", "INTEGER", null, true));
                HashSet systemIdForeignKeys = new HashSet(1);
                systemIdForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet systemIdIndices = new HashSet(0);
                TableSpec expectedSystemId = new TableSpec("SystemIdInfo", systemIdColumns, systemIdForeignKeys, systemIdIndices);
                TableSpec foundSystemId = TableSpec.read(db, "SystemIdInfo");
                if (!expectedSystemId.equals(foundSystemId)) {
                    return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + expectedSystemId + "\n Found:\n" + foundSystemId);
                }
                HashMap workNameColumns = new HashMap(2);
                workNameColumns.put("name", new ColumnSpec(1, 1, "name", "TEXT", null, true));
                workNameColumns.put("work_spec_id", new ColumnSpec(2, 1, "work_spec_id", "TEXT", null, true));
                HashSet workNameForeignKeys = new HashSet(1);
                workNameForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet workNameIndices = new HashSet(1);
                workNameIndices.add(new IndexSpec("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                TableSpec expectedWorkName = new TableSpec("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
                TableSpec foundWorkName = TableSpec.read(db, "WorkName");
                if (!expectedWorkName.equals(foundWorkName)) {
                    return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + expectedWorkName + "\n Found:\n" + foundWorkName);
                }
                HashMap progressColumns = new HashMap(2);
                // WorkProgress keys on work_spec_id alone, and its progress BLOB is NOT NULL,
                // hence true.
                progressColumns.put("work_spec_id", new ColumnSpec(1, 1, "work_spec_id", "TEXT", null, true));
                progressColumns.put("progress", new ColumnSpec(0, 1, "progress", "BLOB", null, true));
                HashSet progressForeignKeys = new HashSet(1);
                progressForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet progressIndices = new HashSet(0);
                TableSpec expectedProgress = new TableSpec("WorkProgress", progressColumns, progressForeignKeys, progressIndices);
                TableSpec foundProgress = TableSpec.read(db, "WorkProgress");
                if (!expectedProgress.equals(foundProgress)) {
                    return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + expectedProgress + "\n Found:\n" + foundProgress);
                }
                HashMap preferenceColumns = new HashMap(2);
                // key is position 1, and long_value is false because it is declared without NOT
                // NULL.
                preferenceColumns.put("key", new ColumnSpec(1, 1, "key", "TEXT", null, true));
                preferenceColumns.put("long_value", new ColumnSpec(0, 1, "long_value", "INTEGER", null, false));
                HashSet preferenceForeignKeys = new HashSet(0);
                HashSet preferenceIndices = new HashSet(0);
                TableSpec expectedPreference = new TableSpec("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
                TableSpec foundPreference = TableSpec.read(db, "Preference");
                // Preference is the last table checked for kind 1, so reaching this comparison
                // means the six earlier tables all matched.
                if (expectedPreference.equals(foundPreference)) {
                    return new ValidationResult(true, null);
                }
                return new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + expectedPreference + "\n Found:\n" + foundPreference);
            }
            default: {
                // Sized 7 for the seven route columns. local_id again has key position 1 and a
                // false flag, as in table_address.
                HashMap routeColumns = new HashMap(7);
                routeColumns.put("local_id", new ColumnSpec(1, 1, "local_id", "INTEGER", null, false));
                routeColumns.put("last_date_used", new ColumnSpec(0, 1, "last_date_used", "TEXT", null, true));
                routeColumns.put("geometry", new ColumnSpec(0, 1, "geometry", "TEXT", null, true));
                routeColumns.put("distance", new ColumnSpec(0, 1, "distance", "REAL", null, true));
                routeColumns.put("is_polyline_editor", new ColumnSpec(0, 1, "is_polyline_editor", "INTEGER", null, true));
                routeColumns.put("coordinates", new ColumnSpec(0, 1, "coordinates", "TEXT", null, true));
                routeColumns.put("is_favorite", new ColumnSpec(0, 1, "is_favorite", "INTEGER", null, true));
                HashSet routeForeignKeys = new HashSet(0);
                HashSet routeIndices = new HashSet(0);
                TableSpec expectedRoute = new TableSpec("table_route", routeColumns, routeForeignKeys, routeIndices);
                TableSpec foundRoute = TableSpec.read(db, "table_route");
                // table_route is the only table for kind 2, so this single comparison decides the
                // result.
                if (expectedRoute.equals(foundRoute)) {
                    return new ValidationResult(true, null);
                }
                return new ValidationResult(false, "table_route(com.zalnorio.fakegps.features.common.data.entity.RouteEntity).\n Expected:\n" + expectedRoute + "\n Found:\n" + foundRoute);
            }
        }
    }
}
