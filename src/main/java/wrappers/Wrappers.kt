package wrappers

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/** activity's `addCallback(owner) { ... }`: an enabled callback that hands itself to [onBack]. */
class BackCallback(private val onBack: Function1<*, *>) : OnBackPressedCallback(true) {
    @Suppress("UNCHECKED_CAST")
    override fun handleOnBackPressed() {
        (onBack as (OnBackPressedCallback) -> Unit)(this)
    }
}

/** foundation's `Image` semantics: the content description, as an image. */
class DescriptionSetter(private val description: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
        receiver.role = Role.Image
    }
}
