/*
 * Track geometry is recomputed on every call. Its y is taken from q0.b_2.e(scope.l0()), and the
 * point valueEnd lies at fraction sliderState.b() between trackStart and trackEnd. The inactive
 * segment to the right of the thumb gap and the active segment to its left are each drawn with
 * N1_2.c only when long enough. The optional onTickDraw marks the inactive end, and tickDrawer
 * draws the remaining ticks that fall outside the gap.
 */
package ui

import U.I_2
import U.N1_2
import U.Y1_2

// Draws both track segments around the thumb gap, then the tick marks that lie outside the gap.
class SliderTrackDrawer(
    val sliderState: Y1_2,
    val anchorStart: Long,
    val anchorEnd: Long,
    val activeColor: Long,
    val inactiveColor: Long,
    val thumbRadius: Float,
    val trackGap: Float,
    val onTickDraw: ((t0.d_2, q0.b_2) -> Unit)?,
    val tickDrawer: I_2,
) : (t0.d_2) -> Unit {

    override fun invoke(scope: t0.d_2) {
        val tickFractions = sliderState.d
        val sliderValue = sliderState.b()
        val trackHeight = scope.O(sliderState.g.g())
        val zeroDp = scope.M(0)
        val thumbWidth = scope.O(sliderState.h.g())
        val trackStart = J6.d_2.h(0.0f, q0.b_2.e(scope.l0()))
        val trackEnd = J6.d_2.h(q0.e_2.d(scope.e()), q0.b_2.e(scope.l0()))
        val trackHeightPx = scope.X(trackHeight)
        val startX = q0.b_2.d(trackStart)
        // The x of valueEnd is start plus span times value. For example, a track from x 0 to x 200
        // with value 0.25 puts valueEnd at x 50.
        val valueEnd = J6.d_2.h(
            (q0.b_2.d(trackEnd) - q0.b_2.d(trackStart)) * sliderValue + startX,
            q0.b_2.e(scope.l0()),
        )
        val rangeStartX = q0.b_2.d(trackStart)
        val valueStart = J6.d_2.h(
            (q0.b_2.d(trackEnd) - q0.b_2.d(trackStart)) * 0.0f + rangeStartX,
            q0.b_2.e(scope.l0()),
        )
        // A 16px track height gives a cornerRadius of 8.
        val cornerRadius = trackHeightPx / 2f
        val insideCornerPx = scope.X(trackGap)
        val gap = thumbRadius
        val thumbGapPx: Float
        // A positive thumbRadius gives a gap of its pixel size plus half the thumb width, so 6px
        // and a 4px thumb give 8. Zero or a negative value gives no gap.
        if (gap.compareTo(0f) > 0) {
            scope.X(zeroDp)
            scope.X(gap)
            val halfThumbPx = scope.X(thumbWidth) / 2f
            thumbGapPx = scope.X(gap) + halfThumbPx
        } else {
            thumbGapPx = 0.0f
        }
        val valueEndX = q0.b_2.d(valueEnd)
        // With trackEnd 200, gap 8 and corner 8 the limit is 184. A value x of 50 draws the
        // inactive segment from 58 with width 142, while a value x of 190 draws none.
        val inactiveLimit = q0.b_2.d(trackEnd) - thumbGapPx - cornerRadius
        val endTickDrawer = onTickDraw
        if (valueEndX < inactiveLimit) {
            val inactiveStart = q0.b_2.d(valueEnd) + thumbGapPx
            val inactiveEnd = q0.b_2.d(trackEnd)
            N1_2.c(
                scope,
                J6.d_2.h(inactiveStart, 0.0f),
                a.a_2.o(inactiveEnd - inactiveStart, trackHeightPx),
                anchorStart,
                insideCornerPx,
                cornerRadius,
            )
            if (endTickDrawer != null) {
                // The end tick sits one corner radius inside trackEnd and is drawn only together
                // with the inactive segment.
                val stopOffset = J6.d_2.h(inactiveEnd - cornerRadius, q0.b_2.e(scope.l0()))
                endTickDrawer.invoke(scope, q0.b_2(stopOffset))
            }
        }
        // The active segment runs from x 0 to the value minus the gap, so 50 minus 8 gives 42. It
        // is drawn only when longer than cornerRadius, with the two corner arguments in the
        // reverse order from the inactive call.
        val activeEnd = q0.b_2.d(valueEnd) - thumbGapPx - 0.0f
        if (activeEnd > cornerRadius) {
            N1_2.c(
                scope,
                J6.d_2.h(0.0f, 0.0f),
                a.a_2.o(activeEnd, trackHeightPx),
                anchorEnd,
                cornerRadius,
                insideCornerPx,
            )
        }
        val tickStart = J6.d_2.h(q0.b_2.d(trackStart) + cornerRadius, q0.b_2.e(trackStart))
        val tickEnd = J6.d_2.h(q0.b_2.d(trackEnd) - cornerRadius, q0.b_2.e(trackEnd))
        q0.b_2.d(valueStart)
        q0.b_2.d(valueStart)
        val gapStart = q0.b_2.d(valueEnd) - thumbGapPx
        val gapEnd = q0.b_2.d(valueEnd) + thumbGapPx
        var index = 0
        for (fraction in tickFractions) {
            val nextIndex = index + 1
            // The last tick is left to the end drawer when one is given.
            if (endTickDrawer == null || index != tickFractions.size - 1) {
                val outsideActive = fraction > sliderValue || fraction < 0.0f
                // The x and y halves of tickStart and tickEnd are read from their raw bits and
                // passed with the fraction to w1_2.G. The results are packed back the same way,
                // with x in the high 32 bits.
                val tickX = com.google.android.gms.internal.measurement.w1_2.G(
                    Float.fromBits((tickStart shr 32).toInt()),
                    Float.fromBits((tickEnd shr 32).toInt()),
                    fraction,
                )
                val tickY = com.google.android.gms.internal.measurement.w1_2.G(
                    Float.fromBits((tickStart and 0xffffffffL).toInt()),
                    Float.fromBits((tickEnd and 0xffffffffL).toInt()),
                    fraction,
                )
                val packedX = tickX.toRawBits().toLong()
                val tickOffset = J6.d_2.h(
                    q0.b_2.d((tickY.toRawBits().toLong() and 0xffffffffL) or (packedX shl 32)),
                    q0.b_2.e(scope.l0()),
                )
                val tickPosition = q0.b_2.d(tickOffset)
                // A tick is drawn only when its x lies outside the range from gapStart to gapEnd,
                // inclusive. With the value at 50 and gap 8, ticks from x 42 through 58 are left
                // out.
                if (!(tickPosition >= gapStart) || !(tickPosition <= gapEnd)) {
                    val tickCenter = q0.b_2(tickOffset)
                    // Fractions above the slider value or below 0 get activeColor, and all others
                    // get inactiveColor.
                    val color = if (outsideActive) activeColor else inactiveColor
                    val tickColor = r0.p_2(color)
                    tickDrawer.invoke(scope, tickCenter, tickColor)
                }
            }
            index = nextIndex
        }
    }
}
