package gestures

import androidx.compose.foundation.gestures.snapping.calculateFinalSnappingBound
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.LayoutDirection

/** A pager's final snapping bound for a fling, at the default positional threshold of half a page. */
class PagerSnapLayoutInfo(
    private val id: Int, private val state: PagerState, private val layoutDirection: LayoutDirection
) : (Float, Float, Float) -> Float {
    override fun invoke(flingVelocity: Float, lowerBound: Float, upperBound: Float): Float =
        calculateFinalSnappingBound(state, layoutDirection, 0.5f, flingVelocity, lowerBound, upperBound)
}
