package U

import androidx.compose.material3.ColorScheme

/** Material 3's colour scheme's colours that lowered code reads, as packed colour values. */
object D_2 {
    /** onBackground. */
    @JvmStatic
    fun o(scheme: ColorScheme): Long = scheme.onBackground.value.toLong()

    /** onSurface. */
    @JvmStatic
    fun q(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()
}
