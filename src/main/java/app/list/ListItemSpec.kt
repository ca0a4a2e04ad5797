package app.list

/** A lazy list's item key: [keyOf] the item at the index ([kind] tells R8's merged lambdas apart). */
class ListItemSpec(private val kind: Int, private val keyOf: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])!!
}
