package node

import androidx.compose.ui.node.ComposeUiNode

/** A layout node's constructor and setters, as lowered layouts use them. */
internal object NodeSetters {
    @JvmField
    val CREATE = ComposeUiNode.Constructor

    @JvmField
    val SET_MEASURE_POLICY = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val SET_LOCALS = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val SET_KEY_HASH = ComposeUiNode.SetCompositeKeyHash

    @JvmField
    val SET_MODIFIER = ComposeUiNode.SetModifier
}
