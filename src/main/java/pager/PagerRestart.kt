/*
 * Re-runs AppUtils.Pager when Compose restarts its group. The object keeps every argument of the
 * first call and replays them with the composer it is handed. An instance is the callback Compose
 * calls with (Composer, Int), so the captured values must reach Pager in its parameter order.
 */
package pager

import androidx.compose.foundation.OverscrollEffect
import snapping.SnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import app.ui.support.AppUtils

/** The restart block of `AppUtils.Pager`. */
class PagerRestart(
    private val state: PagerState, private val modifier: Modifier, private val contentPadding: PaddingValues,
    private val pageSize: PageSize, private val pageSpacing: Float, private val verticalAlignment: Alignment.Vertical,
    private val flingBehavior: SnapFlingBehavior, private val userScrollEnabled: Boolean,
    private val pageNestedScrollConnection: NestedScrollConnection, private val snapPosition: SnapPosition,
    private val overscrollEffect: OverscrollEffect?, private val pageContent: ComposableLambda, private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored. The flags from the first call are used with their
     * lowest bit set, which Compose reads as forcing the body to run instead of skipping.
     * updateChangedFlags then adjusts those stored flags for the new call.
     */
    override fun invoke(composer: Composer, changed: Int) = AppUtils.Pager(
        state, modifier, contentPadding, pageSize, pageSpacing, verticalAlignment, flingBehavior, userScrollEnabled,
        pageNestedScrollConnection, snapPosition, overscrollEffect, pageContent, composer, updateChangedFlags(this.changed or 1)
    )
}
