/*
 * Puts several small value mappers behind one Function1, chosen by kind, for use as transition
 * converters. The companion instances fix kinds 0 to 6. Any other kind maps an IntSize to one with
 * width 0 and the same height.
 */
package app.transition

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.unit.IntSize

internal class StateMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 only cast, so a non-Boolean input throws ClassCastException.
            0 -> input as Boolean
            1 -> input as Boolean
            2 -> {
                val data = input as Color
                // The Oklab components come back in red, green and blue. The vector puts alpha
                // first, then those three, so any inverse mapping must read them in that order.
                val rect = data.convert(ColorSpaces.Oklab)
                val x = rect.red
                val y = rect.green
                val width = rect.blue
                val height = rect.alpha
                AnimationVector4D(height, x, y, width)
            }
            3 -> input
            4 -> 0
            5 -> 0
            6 -> UnitTypeCheck.defaultSpec
            else -> {
                // Keeps the height and collapses the width: for example, 120×40 becomes 0×40.
                val originalMask = (input as IntSize).height
                IntSize(0, originalMask)
            }
        }
    }

    companion object {
        @JvmField
        val booleanIdentity = StateMapper(0)

        @JvmField
        val booleanIdentitySecond = StateMapper(1)

        @JvmField
        val colorToVector = StateMapper(2)

        @JvmField
        val identity = StateMapper(3)

        @JvmField
        val intToZero = StateMapper(4)

        @JvmField
        val intToZeroSecond = StateMapper(5)

        @JvmField
        val segmentToSpec = StateMapper(6)
    }
}
