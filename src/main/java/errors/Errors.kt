package errors

/** Compose's out-of-line require failure. */
object Errors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
