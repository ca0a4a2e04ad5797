/*
 * Holds one float and tests whether it is strictly above zero.
 */
package animation

class PositiveFloatPredicate(val threshold: Float) {
    fun test(): Boolean = threshold > 0.0f
}
