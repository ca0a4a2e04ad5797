/*
 * Maps one row of table_address, the searched-address history. Each row holds a generated local
 * id, the place's id, its name, formatted address and coordinates, when it was last used, and
 * whether it is a favourite.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/** A searched address in the history (table_address); a favourite one is never trimmed. */
@Entity(tableName = "table_address")
data class AddressEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "local_id") val localId: Long?,
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "last_date_used") val lastDateUsed: Instant,
    @ColumnInfo(name = "display_name") val displayName: String,
    @ColumnInfo(name = "formatted_address") val formattedAddress: String,
    @ColumnInfo(name = "latitude") val latitude: Double,
    @ColumnInfo(name = "longitude") val longitude: Double,
    @ColumnInfo(name = "is_favorite") val isFavorite: Boolean,
) {
    /**
     * The same instant as lastDateUsed, under another name.
     */
    val lastUpdated: Instant get() = lastDateUsed
}
