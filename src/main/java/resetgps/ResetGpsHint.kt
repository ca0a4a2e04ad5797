/*
 * Shows the reset-GPS stopped hint as one line of tertiary-coloured text inside animated
 * visibility content.
 */
package resetgps

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.task.call
import com.zalnorio.fakegps.R

/** The hint the reset-GPS screen shows once the stop button was clicked. */
class ResetGpsHint(private val id: Int) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * The scope and changed flags are not read, so the text is the same on every call.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.call {
        Text(stringResource(R.string.reset_gps_stopped_hint), color = MaterialTheme.colorScheme.tertiary)
    }
}
