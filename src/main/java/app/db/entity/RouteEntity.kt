/*
 * Maps one saved route of table_route. A row holds when the route was last used, its encoded
 * geometry, its length in metres, whether it came from the polyline editor, its stops and its
 * favourite flag; the database generates localId when it is inserted as null.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import java.time.Instant

/**
 * A saved route (table_route): its polyline encoded in [geometry], its stops stored as JSON in
 * coordinates.
 */
@Entity(tableName = "table_route")
data class RouteEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "local_id") val localId: Long?,
    @ColumnInfo(name = "last_date_used") val lastDateUsed: Instant,
    @ColumnInfo(name = "geometry") val geometry: String,
    @ColumnInfo(name = "distance") val distanceInMeter: Double,
    @ColumnInfo(name = "is_polyline_editor") val isPolylineEditor: Boolean,
    @ColumnInfo(name = "coordinates") val coordinates: List<RouteAddressModel>,
    @ColumnInfo(name = "is_favorite") val isFavorite: Boolean,
) {
    /**
     * The last use as epoch milliseconds.
     */
    val lastUpdatedMillis: Long get() = lastDateUsed.toEpochMilli()
}
