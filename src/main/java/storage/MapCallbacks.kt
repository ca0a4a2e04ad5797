package storage

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow as columnIndexOrThrow

/** Room's CursorUtil: a column's index by name, or an error when the cursor lacks it. */
object MapCallbacks {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String) = columnIndexOrThrow(cursor, name)
}
