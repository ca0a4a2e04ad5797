/*
 * Names Compose's Modifier.Node, a modifier's attached node, in this package.
 */
package uimodifier

typealias ModifierNode = androidx.compose.ui.Modifier.Node
