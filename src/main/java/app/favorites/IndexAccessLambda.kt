package app.favorites

/** Content-type lookup for indexed lazy items: reads the item at the index and yields no content type. */
internal class IndexAccessLambda(
    private val kind: Int,
    private val items: List<*>,
) : Function1<Int, Any?> {

    /**
     * Indexing still throws IndexOutOfBoundsException for a bad index, though every kind returns
     * null.
     */
    override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> items[index]
            1 -> items[index]
            2 -> items[index]
            else -> items[index]
        }
        return null
    }
}
