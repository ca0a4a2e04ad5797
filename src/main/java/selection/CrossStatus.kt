/*
 * An internal name for Compose's CrossStatus, which snapToWordBoundary compares with CROSSED.
 */
package selection

internal typealias CrossStatus = androidx.compose.foundation.text.selection.CrossStatus
