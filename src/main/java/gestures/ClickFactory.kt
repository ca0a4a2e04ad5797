package gestures

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A composed click modifier: [onClick] on a tap; [secondary] is the long-press action, which does nothing here. */
class ClickFactory(private val kind: Int, private val onClick: Function0<*>, private val secondary: Function0<*>) :
    (Modifier, Composer, Int) -> Modifier {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.clickable(onClick = onClick as () -> Unit)
}
