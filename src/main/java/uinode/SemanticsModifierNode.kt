/*
 * Reads a semantics node's shouldMergeDescendantSemantics property through an extension function.
 */
package uinode

import androidx.compose.ui.node.SemanticsModifierNode

typealias SemanticsModifierNode = androidx.compose.ui.node.SemanticsModifierNode

fun SemanticsModifierNode.shouldMergeDescendantSemantics(): Boolean = shouldMergeDescendantSemantics
