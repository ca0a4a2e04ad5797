package utils

/** An R8 outline: closes an AutoCloseable. */
object HashUtils {
    @JvmStatic
    fun close(closeable: AutoCloseable) = closeable.close()
}
