/*
 * Gives Compose UI's SemanticsConfiguration this package's name; it is the same type.
 */
package semantics

typealias SemanticsConfiguration = androidx.compose.ui.semantics.SemanticsConfiguration
