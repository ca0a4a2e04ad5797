package pager

/** A pager's default snap distance: at most one page per fling. */
fun PagerSnapDistance() = androidx.compose.foundation.pager.PagerSnapDistance.atMost(1)
