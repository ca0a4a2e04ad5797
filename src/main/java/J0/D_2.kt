package J0

/** A layout node's factory, as lowered code types it. */
internal typealias D_2 = () -> androidx.compose.ui.node.ComposeUiNode
