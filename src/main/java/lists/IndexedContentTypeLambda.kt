package lists

/** A lazy list's content type of the item at an index ([kind] 1: the item's entry). */
class IndexedContentTypeLambda(private val entries: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = entries[index]
}
