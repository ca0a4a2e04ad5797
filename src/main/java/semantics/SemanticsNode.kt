/*
 * Compose UI's SemanticsNode under this package's name; it is the same type.
 */
package semantics

typealias SemanticsNode = androidx.compose.ui.semantics.SemanticsNode
