/*
 * Offers Compose's remembered scroll state and vertical scroll modifier as static calls that take
 * the composer explicitly.
 */
package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.task.call

object Scrolling {
    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState = composer.call { rememberScrollState() }

    /**
     * Returns a new modifier chain with scrolling appended; the given modifier is not changed.
     */
    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
