package snapping

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState

/** A pager's snap layout info: Compose's `SnapLayoutInfoProvider(state, distance, bound)`. */
fun SnapLayoutInfoProvider(
    state: PagerState, calculateFinalSnappingBound: (Float, Float, Float) -> Float, snapDistance: PagerSnapDistance
): SnapLayoutInfoProvider = SnapLayoutInfoProvider(state, snapDistance, calculateFinalSnappingBound)
