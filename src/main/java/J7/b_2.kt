package J7

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.task.call

/** Compose's vertical scroll, under the name R8 gave its holder. */
object b_2 {
    @JvmStatic
    fun e0(composer: Composer): ScrollState = composer.call { rememberScrollState() }

    @JvmStatic
    fun i0(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
