package graphics

/** A colour as packed bits. */
class ColorValue(val value: Long)

/** Compose's colour producer, as DelegatingHandler's copy names its call: the colour as packed bits (16 = unspecified). */
interface Observer {
    fun getCachedDuration(): Long
}

/** Compose's out-of-line throw helpers. */
object InlineChecks {
    @JvmStatic
    fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)
}
