package J7

import androidx.compose.ui.unit.pack
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.ui.Modifier
import app.task.call

/** Compose's vertical scroll, under the name R8 gave its holder. */
object b_2 {
    @JvmStatic
    fun e0(composer: Composer): ScrollState = composer.call { rememberScrollState() }

    @JvmStatic
    fun i0(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** A text unit of a packed type and a value (TextUnit's pack). */
    @JvmStatic
    fun d0(value: Float, unitType: Long): Long = pack(unitType, value).packedValue

    /** collectAsStateWithLifecycle: the flow's value while the screen is at least started. */
    @JvmStatic
    fun <T> P(flow: StateFlow<T>, composer: Composer): State<T> = composer.call { flow.collectAsStateWithLifecycle() }
}
