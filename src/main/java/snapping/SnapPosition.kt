/*
 * Names Compose's SnapPosition type in the snapping package.
 */
package snapping

typealias SnapPosition = androidx.compose.foundation.gestures.snapping.SnapPosition
