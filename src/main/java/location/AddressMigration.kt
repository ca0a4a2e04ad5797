package location

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The address database's migrations; kind 0, from version 1 to 2, adds the favourites table
 * beside the address history.
 */
class AddressMigration(startVersion: Int, endVersion: Int, private val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        if (kind == 0) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `table_favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `display_name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)")
        }
    }
}
