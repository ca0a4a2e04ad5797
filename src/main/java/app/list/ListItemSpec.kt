package app.list

/** A lazy list's item key: [keyOf] the item at the index, under its block's [kind] (R8's merged lambdas' tag), so an item in two blocks has one key in each. */
class ListItemSpec(private val kind: Int, private val keyOf: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = "$kind:${keyOf(items[index])!!}"
}
