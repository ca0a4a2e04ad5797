package app.focus

import androidx.compose.ui.focus.FocusDirection

/** compose-ui's focus direction, under the name the dispatcher's copy of AndroidComposeView uses. */
typealias FocusDirection = FocusDirection

private val directions = listOf(
    FocusDirection.Next, FocusDirection.Previous, FocusDirection.Left, FocusDirection.Right,
    FocusDirection.Up, FocusDirection.Down, FocusDirection.Enter, FocusDirection.Exit,
)

/** The direction's number (1 Next ... 8 Exit), as compose-ui stores it. */
val FocusDirection.value: Int get() = directions.indexOf(this) + 1

/** The direction of [value]. */
fun focusDirection(value: Int): FocusDirection = directions[value - 1]
