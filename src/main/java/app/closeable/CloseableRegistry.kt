package app.closeable

import utils.HashUtils
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class CloseableRegistry {
    val lock = SyncLock()
    /**
     * Tagged closeables, grouped per key string. Insertion order is kept, both for keys and within
     * each set.
     */
    val keyedCloseables = LinkedHashMap<String, MutableSet<AutoCloseable>>()

    // Set of untagged closeable objects.
    val closeables = LinkedHashSet<AutoCloseable>()

    // Indicates whether the registry has been closed.
    @Volatile
    var closed = false

    companion object {
        /**
         * Safely closes the given closeable object.
         *
         * This method hands the provided closeable object to [HashUtils.close]. If an
         * exception occurs during that call, it wraps the exception in a `RuntimeException`
         * and re-throws it.
         *
         * @param closeable The closeable object to be closed, or `null`.
         */
        @JvmStatic
        fun closeSafely(closeable: AutoCloseable?) {
            // A null argument is ignored.
            closeable?.apply {
                try {
                    HashUtils.close(this)
                } catch (e: Exception) {
                    // Any exception from close is rethrown unchecked, so callers don't have to
                    // declare or catch checked exceptions.
                    throw RuntimeException(e)
                }
            }
        }
    }

    /**
     * Adds an untagged closeable object to the registry.
     *
     * @param closeable The closeable object to be added.
     */
    fun addCloseable(closeable: AutoCloseable) {
        // If the registry is already closed, close the provided [closeable] immediately.
        if (closed) {
            // Once the registry is closed, late additions are closed at once instead of being
            // kept, so they are never held unclosed.
            closeSafely(closeable)
            return
        }

        // The set is changed only under lock. Adding the same object twice keeps a single entry.
        synchronized(lock) {
            closeables.add(closeable)
        }
    }
}
