package converters

import java.time.Instant

/** Stores an Instant as its ISO-8601 text and reads it back. */
object DateConverter {
    @JvmStatic
    fun fromInstant(instant: Instant): String = instant.toString()

    @JvmStatic
    fun parseInstant(text: String): Instant = Instant.parse(text)
}
