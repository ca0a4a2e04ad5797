package uinode

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

object DelegatableNodes {
    /** Takes the last node off a depth-first walk's stack, or null when the stack is empty or absent. */
    @JvmStatic
    fun pop(stack: MutableVector<Modifier.Node>?): Modifier.Node? =
        if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
}
