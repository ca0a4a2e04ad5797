package foundation

/** A pager's overscroll effect, which may be none. */
typealias OverscrollEffect = androidx.compose.foundation.OverscrollEffect?
