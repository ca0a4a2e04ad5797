package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** Compose's focus-requester modifier under the name R8 gave its file class. */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
}
