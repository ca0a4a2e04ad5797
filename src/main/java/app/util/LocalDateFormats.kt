package app.util

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** How dates are stored in preferences: ISO, such as 2024-05-31. */
object LocalDateFormats {
    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    fun parseDate(text: String): LocalDate = LocalDate.parse(text, formatter)

    /** The stored date, or null when none is stored or it can't be read. */
    fun parse(text: String?): LocalDate? = text?.let { runCatching { parseDate(it) }.getOrNull() }
}
