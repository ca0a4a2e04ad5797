package uinode

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/** The factory and setters of Compose's `ComposeUiNode` companion. */
internal object UiNodeSetters {
    @JvmField
    val CONSTRUCTOR: () -> ComposeUiNode = ComposeUiNode.Constructor

    /** [CONSTRUCTOR] under the name `node.NodeSetters`' callers use. */
    @JvmField
    val CREATE: () -> ComposeUiNode = CONSTRUCTOR

    @JvmField
    val SET_MEASURE_POLICY: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val SET_LOCALS: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val SET_KEY_HASH: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash

    @JvmField
    val SET_MODIFIER: ComposeUiNode.(Modifier) -> Unit = ComposeUiNode.SetModifier

    // The same, under the names app.compose's lambdas use.
    @JvmField
    val nodeConstructor: () -> ComposeUiNode = CONSTRUCTOR

    @JvmField
    val setResolvedCompositionLocals = SET_LOCALS

    @JvmField
    val setCompositeKeyHash = SET_KEY_HASH

    // The same, under the names the fetch-location dialog uses.
    @JvmField
    val `constructor`: () -> ComposeUiNode = CONSTRUCTOR

    @JvmField
    val setMeasurePolicy = SET_MEASURE_POLICY

    @JvmField
    val setLocals = SET_LOCALS

    @JvmField
    val setKeyHash = SET_KEY_HASH

    @JvmField
    val setModifier = SET_MODIFIER
}
