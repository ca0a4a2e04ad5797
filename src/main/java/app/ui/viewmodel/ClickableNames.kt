/*
 * Reaches private members of compose-foundation's AbstractClickableNode through Java reflection.
 * Each access looks up the declared field or method by name, makes it accessible, then reads or
 * invokes it on the node. A renamed member makes the lookup throw when it is called.
 * PressCancelJob uses the reflected interaction source to cancel a press.
 */
package app.ui.viewmodel

import androidx.collection.MutableLongObjectMap
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// compose-foundation's AbstractClickableNode, whose focus callback the dispatcher's last kind
// copies, with its private members under the names the copy uses (read reflectively).

internal typealias AppViewModel = AbstractClickableNode

/**
 * The lookup uses the fixed class, so it finds fields declared on AbstractClickableNode even when
 * the node is a subclass.
 */
private fun AbstractClickableNode.field(name: String): Any? =
    AbstractClickableNode::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

private fun AbstractClickableNode.call(name: String) {
    // invoke passes no arguments, so only methods without parameters can be called this way.
    AbstractClickableNode::class.java.getDeclaredMethod(name).apply { isAccessible = true }.invoke(this)
}

/**
 * A null source means the node has no interaction source, and PressCancelJob then emits nothing.
 */
internal val AbstractClickableNode.interactionSource: MutableInteractionSource? get() = field("interactionSource") as MutableInteractionSource?

@Suppress("UNCHECKED_CAST")
internal val AbstractClickableNode.pressInteractions: MutableLongObjectMap<PressInteraction.Press>
    get() = field("currentKeyPressInteractions") as MutableLongObjectMap<PressInteraction.Press>

internal fun AbstractClickableNode.onFocusGained() = call("initializeIndicationAndInteractionSourceIfNeeded")

internal fun AbstractClickableNode.onFocusLost() = call("onFocusLost")

internal fun AbstractClickableNode.coroutineScope(): CoroutineScope = coroutineScope

/** Cancels a key press: its interaction source gets the cancel. */
internal class PressCancelJob(
    private val node: AbstractClickableNode,
    private val press: PressInteraction.Press,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // emit suspends until the source accepts the Cancel for this press.
        node.interactionSource?.emit(PressInteraction.Cancel(press))
    }
}
