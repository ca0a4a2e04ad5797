package g1

import androidx.compose.ui.unit.TextUnit

/** TextUnit's constants as packed values: [c] is Unspecified. */
object o_2 {
    @JvmField val c: Long = TextUnit.Unspecified.packedValue
}

/** TextUnitType's equality of two packed types. */
object p_2 {
    @JvmStatic
    fun a(type: Long, other: Long): Boolean = type == other
}
