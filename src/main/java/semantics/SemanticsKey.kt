/*
 * A Compose semantics property key whose value type is left open.
 */
package semantics

typealias SemanticsKey = androidx.compose.ui.semantics.SemanticsPropertyKey<*>
