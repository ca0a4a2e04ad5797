/*
 * Supplies the SQL text for an update statement, choosing by kind between the address table for
 * kind 0 and the route table for any other value.
 */
package app.data.location;

import androidx.room.RoomDatabase;
import app.invalidation.SqlStatement;

public final class LocalDataUpdateQuery extends SqlStatement {
    public final int kind;

    public LocalDataUpdateQuery(RoomDatabase databaseHolder, int i) {
        super(databaseHolder);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Nine placeholders: eight SET values, then the existing local_id in WHERE that
                // selects the row to change.
                return "UPDATE OR ABORT `table_address` SET `local_id` = ?,`id` = ?,`last_date_used` = ?,`display_name` = ?,`formatted_address` = ?,`latitude` = ?,`longitude` = ?,`is_favorite` = ? WHERE `local_id` = ?";
            default:
                return "UPDATE OR ABORT `table_route` SET `local_id` = ?,`last_date_used` = ?,`geometry` = ?,`distance` = ?,`is_polyline_editor` = ?,`coordinates` = ?,`is_favorite` = ? WHERE `local_id` = ?";
        }
    }
}
