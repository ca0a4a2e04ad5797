/*
 * Ignores its own changed argument. renderer.b receives the stored arguments, the composer and
 * changedFlags with its lowest bit forced on and passed through Y.b_2.t, so changedFlags 6 becomes
 * 7 first.
 */
package ui

import U.G1_2
import U.I_2
import U.N1_2
import U.Y1_2

// Recomposition block: calls the track composable again with the captured arguments.
class BottomSheetContentUpdater(
    val renderer: N1_2,
    val sliderState: Y1_2,
    val modifier: k0.m_2,
    val enabled: Boolean,
    val colors: G1_2,
    val onValueChange: Function2<*, *, *>?,
    val thumb: I_2,
    val thumbWidth: Float,
    val trackHeight: Float,
    val changedFlags: Int,
) : (Y.m_2, Int) -> Unit {

    override fun invoke(composer: Y.m_2, changed: Int) {
        val updatedFlags = Y.b_2.t(changedFlags or 1)
        renderer.b(
            sliderState,
            modifier,
            enabled,
            colors,
            onValueChange,
            thumb,
            thumbWidth,
            trackHeight,
            composer,
            updatedFlags,
        )
    }
}
