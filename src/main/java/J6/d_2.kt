package J6

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/** compose-ui's size packing under the name R8 gave it (sizes travel as their packed Long). */
object d_2 {
    /** IntSize(width, height). */
    @JvmStatic
    fun d(width: Int, height: Int): Long = IntSize(width, height).packedValue

    /** IntSize.toSize(). */
    @JvmStatic
    fun B(intSize: Long): Long = IntSize(intSize).toSize().packedValue
}
