package common

/**
 * Stand-in for the floating-bubble library's listener chain: hands each position of the dragged
 * bubble's window (x, y in pixels) to the listener set before and to the one added.
 */
@Suppress("UNCHECKED_CAST")
class UnitTypeCheck(val previous: Any?, val added: Any?) : (Int, Int) -> Unit {
    override fun invoke(x: Int, y: Int) {
        (previous as? (Int, Int) -> Unit)?.invoke(x, y)
        (added as? (Int, Int) -> Unit)?.invoke(x, y)
    }
}
