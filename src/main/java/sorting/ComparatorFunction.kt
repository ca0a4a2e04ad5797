package sorting

import app.db.entity.AddressEntity

/** Orders stored addresses; kind 7 puts the most recently used first. */
class ComparatorFunction(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        7 -> (b as AddressEntity).lastDateUsed.compareTo((a as AddressEntity).lastDateUsed)
        else -> throw IllegalArgumentException("No order of kind $kind")
    }
}
