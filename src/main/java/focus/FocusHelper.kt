package focus

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.focus.requestInteropFocus
import androidx.compose.ui.focus.toAndroidFocusDirection
import app.focus.focusDirection

/** compose-ui's focus interop helpers, as the dispatcher's copy of AndroidComposeView calls them. */
object FocusHelper {
    /** The View focus direction of compose's direction [value], or null when a View has none. */
    fun toViewDirection(value: Int): Int? = focusDirection(value).toAndroidFocusDirection()

    /** Moves focus to [view] in [direction], from [rect] when given. */
    fun requestFocus(view: View, direction: Int, rect: Rect?): Boolean = view.requestInteropFocus(direction, rect)
}
