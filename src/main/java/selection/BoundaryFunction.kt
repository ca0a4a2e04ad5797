@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package selection

import androidx.compose.ui.text.TextRange

internal typealias BoundaryFunction = androidx.compose.foundation.text.selection.BoundaryFunction

/** The text range around [offset] that the function picks, packed as lowered code reads it (start high, end low). */
internal fun BoundaryFunction.getBoundary(info: SelectableInfo, offset: Int): Long =
    with(this) { info.getBoundary(offset) }.let { range: TextRange -> (range.start.toLong() shl 32) or range.end.toLong() }
