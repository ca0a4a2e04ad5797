package app.ui.favorites

/** An R8-merged holder of the app's helpers. */
object BaseValueEncoder {
    @JvmStatic
    fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
}
