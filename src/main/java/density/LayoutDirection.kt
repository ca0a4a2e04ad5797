/*
 * Shorter name for Compose's LayoutDirection, which is left-to-right or right-to-left.
 */
package density

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
