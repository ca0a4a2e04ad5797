package app.task

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ScopeUpdateScope

// The composer calls that lowered code makes under other names than the runtime's own.

internal fun ComposerImpl.changedBoolean(value: Boolean): Boolean = changed(value)

internal fun ComposerImpl.isSkipping(): Boolean = skipping

internal fun ComposerImpl.isDefaultsInvalid(): Boolean = defaultsInvalid

internal fun ComposerImpl.currentCompositionLocalMap() = currentCompositionLocalMap

/** Ends a node group (`true`) or a replace group (`false`). */
internal fun ComposerImpl.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** [endGroup] under the name lowered code uses. */
internal fun ComposerImpl.end(isNode: Boolean) = endGroup(isNode)

internal fun ComposerImpl.currentLocalMap() = currentCompositionLocalMap

internal val ComposerImpl.compositeKeyHash: Int get() = compoundKeyHash

internal fun ComposerImpl.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** The restart block of a restart group; setting it registers the block with the scope. */
var ScopeUpdateScope.block: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("the restart block is only set")
    set(value) = updateScope(value)

/** Runs a composable from lowered code with the given composer and returns its result. */
@Suppress("UNCHECKED_CAST")
fun <R> Composer.call(content: @Composable () -> R): R = (content as (Composer, Int) -> R)(this, 0)
