/*
 * Restart blocks that compose AppUtils.AppBottomSheet or AppUtils.SettingItem again with the
 * arguments captured at construction; the constructor used decides which one invoke runs.
 */
package sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.material3.SheetState
import app.ui.support.AppUtils

/** The restart blocks of `AppUtils.AppBottomSheet` and `AppUtils.SettingItem`: they compose them again. */
class RestartAction : (Composer, Int) -> Unit {
    private val restart: (Composer) -> Unit

    constructor(changed: Int, id: Int, sheetState: SheetState, content: ComposableLambda, onDismiss: () -> Unit) {
        // Sets the low bit of the captured flags, Compose's force flag, before updateChangedFlags;
        // invoke supplies the composer.
        restart = { AppUtils.AppBottomSheet(sheetState, onDismiss, content, it, updateChangedFlags(changed or 1)) }
    }

    constructor(title: String, description: String, onClickItem: () -> Unit, changed: Int) {
        restart = { AppUtils.SettingItem(title, description, onClickItem, it, updateChangedFlags(changed or 1)) }
    }

    override fun invoke(composer: Composer, changed: Int) = restart(composer)
}
