package uinode

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsConfiguration

internal typealias LayoutNode = androidx.compose.ui.node.LayoutNode

/** The layout node's semantics configuration, collapsed from its modifiers. */
internal val LayoutNode.collapsedSemantics: SemanticsConfiguration? get() = semanticsConfiguration
