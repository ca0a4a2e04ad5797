package graphics

/** A colour as packed bits. */
class ColorValue(val value: Long) {
    companion object {
        /** The map pin keeps its drawable's own colours. */
        val PIN_TINT = androidx.compose.ui.graphics.Color.Unspecified

        /** A link's colour. */
        val LINK_COLOR = androidx.compose.ui.graphics.Color(0xFF1E88E5)

        @JvmStatic
        fun withAlpha(alpha: Float, color: androidx.compose.ui.graphics.Color) = color.copy(alpha = alpha)
    }
}

/** Compose's `Color.copy(alpha)` on a colour packed as a Long. */
object BrushDefaults {
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** Compose's colour producer, as DelegatingHandler's copy names its call: the colour as packed bits (16 = unspecified). */
interface Observer {
    fun getCachedDuration(): Long
}

/** Compose's out-of-line throw helpers. */
object InlineChecks {
    @JvmStatic
    fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)
}
