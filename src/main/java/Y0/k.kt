package Y0

import androidx.compose.ui.text.font.FontWeight

/** Compose's FontWeight constants, as lowered code names them. */
object k {
    /** Normal (400). */
    @JvmField val c = FontWeight.Normal
    /** Medium (500). */
    @JvmField val e = FontWeight.Medium
    /** SemiBold (600). */
    @JvmField val f = FontWeight.SemiBold

    /** FontWeight(weight). */
    operator fun invoke(weight: Int): FontWeight = FontWeight(weight)
}
