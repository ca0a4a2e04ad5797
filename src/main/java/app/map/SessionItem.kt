package app.map

/** Kotlin's collection helpers under the name R8 gave their file class. */
object SessionItem {
    /** Iterable.toList(). */
    @JvmStatic
    fun toList(items: Iterable<*>): List<Any?> = items.toList()

    /** List.last(). */
    @JvmStatic
    fun lastOf(items: List<*>): Any? = items.last()
}
