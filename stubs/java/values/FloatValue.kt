package values

/**
 * Stand-in for the app's listener of the bubble's positions, which R8 merged with other lambdas
 * (this is its kind 23); its body is not in the sources, and the overlay reacts to no position:
 * it takes each one and does nothing.
 */
class FloatValue(val kind: Int) : (Int, Int) -> Unit {
    override fun invoke(x: Int, y: Int) {}
}
