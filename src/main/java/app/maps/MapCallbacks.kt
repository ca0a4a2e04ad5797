package app.maps

import android.database.Cursor
import androidx.room.util.getColumnIndex as columnIndex

/** Room's CursorUtil: a column's index by name, -1 when the cursor lacks it. */
object MapCallbacks {
    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String) = columnIndex(cursor, name)
}
