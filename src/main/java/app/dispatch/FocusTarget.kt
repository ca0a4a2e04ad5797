package app.dispatch

import androidx.collection.MutableObjectList
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidComposeView

/** compose-ui's AndroidComposeView, whose callbacks the dispatcher's kinds 0 and 1 copy. */
internal typealias FocusTarget = AndroidComposeView

/** The listeners run when the composition's changes have been applied. */
@Suppress("UNCHECKED_CAST")
internal val AndroidComposeView.pendingCallbacks: MutableObjectList<() -> Unit>
    get() = AndroidComposeView::class.java.getDeclaredField("endApplyChangesListeners")
        .apply { isAccessible = true }.get(this) as MutableObjectList<() -> Unit>

/** The bounds of the focused node, or null when nothing is focused. */
internal fun AndroidComposeView.focusedRect(): Rect? = focusOwner.getFocusRect()
