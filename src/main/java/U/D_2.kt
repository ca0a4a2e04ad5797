package U

import androidx.compose.material3.ColorScheme

/**
 * Material 3's ColorScheme as lowered code reads it (through [F_2.a]): the colours it takes by R8's field
 * names, as packed values.
 */
class D_2(scheme: ColorScheme) {
    @JvmField val a: Long = scheme.primary.value.toLong()
    @JvmField val j: Long = scheme.tertiary.value.toLong()
    @JvmField val k: Long = scheme.onTertiary.value.toLong()
    @JvmField val o: Long = scheme.onBackground.value.toLong()
    @JvmField val q: Long = scheme.onSurface.value.toLong()
    @JvmField val w_3: Long = scheme.error.value.toLong()

    companion object {
        /** onBackground. */
        @JvmStatic
        fun o(scheme: ColorScheme): Long = scheme.onBackground.value.toLong()

        /** onSurface. */
        @JvmStatic
        fun q(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()
    }
}
