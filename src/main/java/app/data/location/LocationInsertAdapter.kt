/*
 * Supplies the insert SQL and the parameter binding for one insertion adapter that serves either
 * address or route entities, chosen by kind. createQuery and bind must agree for the same kind:
 * each placeholder index in bind follows the column order of the statement. The owner is cast to
 * AddressStore or RouteStore according to kind, so a mismatched owner or entity fails with a
 * ClassCastException when bind runs.
 */
package app.data.location

import app.db.entity.AddressEntity
import app.db.entity.RouteEntity
import app.invalidation.DatabaseHolder
import app.invalidation.InsertionAdapter
import com.google.gson.Gson
import converters.DateConverter
import route.RouteStore
import sqlite.Statement

/** Kind 0 inserts into table_address; any other kind inserts into table_route. */
class LocationInsertAdapter(private val owner: Any, database: DatabaseHolder, private val kind: Int) :
    InsertionAdapter(database) {
    /**
     * INSERT OR ABORT makes a row that breaks a constraint, such as a duplicate local_id, fail the
     * statement instead of replacing the stored row.
     */
    override fun createQuery(): String =
        when (kind) {
            0 -> "INSERT OR ABORT INTO `table_address` (`local_id`,`id`,`last_date_used`,`display_name`,`formatted_address`,`latitude`,`longitude`,`is_favorite`) VALUES (?,?,?,?,?,?,?,?)"
            else -> "INSERT OR ABORT INTO `table_route` (`local_id`,`last_date_used`,`geometry`,`distance`,`is_polyline_editor`,`coordinates`,`is_favorite`) VALUES (?,?,?,?,?,?,?)"
        }

    override fun bind(statement: Statement, entity: Any) {
        when (kind) {
            0 -> {
                val address = entity as AddressEntity
                val localId = address.localId
                // A null local id is bound as NULL, since the entity field is nullable.
                if (localId == null) statement.bindNull(1) else statement.bindLong(1, localId)
                statement.bindString(2, address.id)
                (owner as AddressStore).converters
                // Dates are stored as text produced by DateConverter.fromInstant.
                statement.bindString(3, DateConverter.fromInstant(address.lastDateUsed))
                statement.bindString(4, address.displayName)
                statement.bindString(5, address.formattedAddress)
                statement.bindDouble(6, address.latitude)
                statement.bindDouble(7, address.longitude)
                // Booleans are stored as 1 or 0, which is what the is_favorite = 0 filters in the
                // address queries match on.
                statement.bindLong(8, if (address.isFavorite) 1L else 0L)
            }
            else -> {
                val route = entity as RouteEntity
                val localId = route.localId
                if (localId == null) statement.bindNull(1) else statement.bindLong(1, localId)
                (owner as RouteStore).converters
                statement.bindString(2, DateConverter.fromInstant(route.lastDateUsed))
                statement.bindString(3, route.geometry)
                statement.bindDouble(4, route.distanceInMeter)
                statement.bindLong(5, if (route.isPolylineEditor) 1L else 0L)
                val list = route.coordinates
                // Coordinates are stored as JSON; an empty list or a failed conversion stores "".
                val json = try {
                    if (list.isEmpty()) "" else Gson().toJson(list, AddressListToken().type)
                } catch (exception: Exception) {
                    ""
                }
                statement.bindString(6, json)
                statement.bindLong(7, if (route.isFavorite) 1L else 0L)
            }
        }
    }
}
