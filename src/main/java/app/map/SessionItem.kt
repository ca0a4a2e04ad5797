package app.map

/** Kotlin's collection helpers under the name R8 gave their file class. */
object SessionItem {
    /** Iterable.toList(). */
    @JvmStatic
    fun toList(items: Iterable<*>): List<Any?> = items.toList()
}
