/*
 * Lets lowered callers, which pass a Composer and change masks as plain arguments, reach ordinary
 * composables: each method runs its composable body through composer.call on the composer it was
 * handed. resources returns the context's Resources and also reads the configuration. pagerLayout
 * builds a horizontal Pager from the caller's arguments and fixes the rest.
 */
package common

import android.content.res.Resources
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.Pager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import app.task.call

object CommonUtils {
    /** The resources of the composition's context, read as Compose's own `resources()` does. */
    @JvmStatic
    fun resources(composer: Composer): Resources = composer.call {
        // The configuration is read and its value dropped; the read makes a configuration change
        // recompose this call, so the Resources returned match the new configuration.
        LocalConfiguration.current
        LocalContext.current.resources
    }

    /** Compose's horizontal pager layout (`Pager`) with one page beyond the viewport left to its default. */
    @JvmStatic
    fun pagerLayout(
        modifier: Modifier, state: PagerState, contentPadding: PaddingValues, flingBehavior: TargetedFlingBehavior,
        userScrollEnabled: Boolean, overscrollEffect: OverscrollEffect?, pageSpacing: Float, pageSize: PageSize,
        pageNestedScrollConnection: NestedScrollConnection, verticalAlignment: Alignment.Vertical, snapPosition: SnapPosition,
        pageContent: Function4<PagerScope, Int, Composer, Int, Any?>, composer: Composer, changed: Int, changed1: Int
    ) = composer.call {
        // beyondViewportPageCount is 0, so only pages in the viewport are composed; the order is
        // never reversed, pages have no keys, and each is centred horizontally. The float
        // pageSpacing becomes dp, so 8f gives 8.dp. Each page's content is called with changed 0,
        // and the changed masks passed in are not forwarded.
        Pager(
            modifier = modifier, state = state, contentPadding = contentPadding, reverseLayout = false,
            orientation = Orientation.Horizontal, flingBehavior = flingBehavior, userScrollEnabled = userScrollEnabled,
            overscrollEffect = overscrollEffect, beyondViewportPageCount = 0, pageSpacing = Dp(pageSpacing),
            pageSize = pageSize, pageNestedScrollConnection = pageNestedScrollConnection, key = null,
            horizontalAlignment = Alignment.CenterHorizontally, verticalAlignment = verticalAlignment,
            snapPosition = snapPosition,
        ) { page -> pageContent(this, page, currentComposer, 0) }
    }
}
