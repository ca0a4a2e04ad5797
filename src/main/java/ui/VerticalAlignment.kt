/*
 * Names Compose's Alignment.Vertical, a vertical placement, in the ui package.
 */
package ui

typealias VerticalAlignment = androidx.compose.ui.Alignment.Vertical
