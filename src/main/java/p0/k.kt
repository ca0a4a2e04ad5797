package p0

import androidx.compose.ui.focus.FocusManager

/** compose-ui's focus manager under the name R8 gave it. */
typealias k = FocusManager

/** Clears the focus ([force] even where a node keeps it); the direction the focus leaves in is not used. */
fun FocusManager.b(direction: Int, force: Boolean, refreshFocusEvents: Boolean) = clearFocus(force)
