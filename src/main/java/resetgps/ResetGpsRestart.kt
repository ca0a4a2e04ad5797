/*
 * Re-runs AppUtils.ResetGpsContent with the first call's arguments when Compose restarts its
 * group.
 */
package resetgps

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.support.AppUtils

/** The restart block of `AppUtils.ResetGpsContent`. */
class ResetGpsRestart(
    private val isFakeGpsActive: Boolean, private val isHintVisible: Boolean, private val onEvent: (Any?) -> Unit,
    private val modifier: Modifier, private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The captured flags, with the lowest force bit set, replace the incoming changed value so the
     * restarted body runs.
     */
    override fun invoke(composer: Composer, changed: Int) = AppUtils.ResetGpsContent(
        isFakeGpsActive, isHintVisible, onEvent, modifier, composer, updateChangedFlags(this.changed or 1)
    )
}
