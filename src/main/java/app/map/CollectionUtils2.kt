package app.map

/** The mode builder's list helper. */
object CollectionUtils2 {
    fun <T> deduplicate(items: List<T>) = items.distinct()
}
