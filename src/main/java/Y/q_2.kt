package Y

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

/** Compose's ComposerImpl, as lowered code names it, with the members it calls by R8's names. */
internal typealias q_2 = ComposerImpl

internal fun ComposerImpl.z(): Boolean = skipping

internal fun ComposerImpl.P() = skipToGroupEnd()

internal val ComposerImpl.P: Int get() = compoundKeyHash

internal val ComposerImpl.O: Boolean get() = inserting

internal fun ComposerImpl.n(): CompositionLocalMap = currentCompositionLocalMap

internal fun ComposerImpl.a0() = startReusableNode()

internal fun <T> ComposerImpl.m(factory: () -> T) = createNode(factory)

internal fun ComposerImpl.k0() = useNode()

internal fun ComposerImpl.J(): Any? = rememberedValue()

/** Ends a node (`true`) or a replace group (`false`). */
internal fun ComposerImpl.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

internal fun <T> ComposerImpl.l(local: CompositionLocal<T>): T = consume(local)

/** Starts a replace group (inline composables' bodies). */
internal fun ComposerImpl.X(key: Int) = startReplaceGroup(key)

/** Starts a replaceable group (a remembered value's block). */
internal fun ComposerImpl.W(key: Int) = startReplaceableGroup(key)

/** Whether an instance differs from the one last composed here. */
internal fun ComposerImpl.h(value: Any?): Boolean = changedInstance(value)

/** Whether a value differs from the one last composed here. */
internal fun ComposerImpl.j(value: Any?): Boolean = changed(value)

/** Remembers [value] in this slot. */
internal fun ComposerImpl.h0(value: Any?) = updateRememberedValue(value)
