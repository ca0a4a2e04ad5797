package lazylist

import androidx.compose.foundation.lazy.LazyListLayoutInfo

typealias LazyListLayoutInfo = androidx.compose.foundation.lazy.LazyListLayoutInfo

/** The viewport size, packed as lowered code reads it: width in the high 32 bits, height in the low. */
fun LazyListLayoutInfo.viewportSize(): Long = viewportSize.packedValue
