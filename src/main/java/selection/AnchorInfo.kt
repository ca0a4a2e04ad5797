/*
 * An internal short name for Compose's Selection.AnchorInfo, the result type of
 * snapToWordBoundary.
 */
package selection

internal typealias AnchorInfo = androidx.compose.foundation.text.selection.Selection.AnchorInfo
