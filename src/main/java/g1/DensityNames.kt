package g1

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize

/** Density.toDpSize(size) on a packed size. */
fun Density.p(size: Long): Long = Size(size).toDpSize().packedValue

/** DpSize's height ([a]) and width ([b]) in dp, of a packed DpSize. */
object h_2 {
    @JvmStatic
    fun a(dpSize: Long): Float = DpSize(dpSize).height.value

    @JvmStatic
    fun b(dpSize: Long): Float = DpSize(dpSize).width.value
}
