/*
 * Names nested scroll connections for pager code and builds a horizontal pager's default
 * connection over a given state.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package pager

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.DefaultPagerNestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * Only an alias, so any NestedScrollConnection fits.
 */
typealias PageNestedScrollConnection = NestedScrollConnection

/** A horizontal pager's default nested scroll connection. */
fun PageNestedScrollConnection(state: PagerState): PageNestedScrollConnection =
    DefaultPagerNestedScrollConnection(state, Orientation.Horizontal)
