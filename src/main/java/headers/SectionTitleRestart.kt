package headers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.support.AppUtils

/** The restart block of `AppUtils.SettingSectionTitle`. */
class SectionTitleRestart(
    private val text: String, private val modifier: Modifier?, private val changed: Int, private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        AppUtils.SettingSectionTitle(text, modifier, composer, updateChangedFlags(this.changed or 1), defaults)
}
