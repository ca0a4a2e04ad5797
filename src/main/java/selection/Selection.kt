/*
 * An internal short name for Compose foundation's text Selection type.
 */
package selection

internal typealias Selection = androidx.compose.foundation.text.selection.Selection
