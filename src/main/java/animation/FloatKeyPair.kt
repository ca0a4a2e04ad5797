/*
 * Pairs a float key with a Supplier, and both equality and hash use the key and the value, so
 * equal pairs hash alike.
 */
package animation

class FloatKeyPair(
    val key: Float,
    var value: Supplier
) {

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        return other is FloatKeyPair && other.key.equals(key) && other.value == value
    }

    override fun hashCode(): Int {
        // the middle term is always zero
        val result = (key.hashCode() * 31 + 0.hashCode()) * 31
        return value.hashCode() + result
    }
}
