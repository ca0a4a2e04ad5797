/*
 * An internal name for Compose's SelectionLayout, whose handle and crossing state
 * snapToWordBoundary reads.
 */
package selection

internal typealias SelectionLayout = androidx.compose.foundation.text.selection.SelectionLayout
