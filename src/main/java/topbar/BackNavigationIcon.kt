/*
 * Composes an IconButton that shows SettingsSingletons.RETURN_ICON and calls the captured onBack,
 * unless Compose lets it skip.
 */
package topbar

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import app.task.call
import settingsui.SettingsSingletons

/** A top bar's back button: the return arrow, which calls [onBack]. */
class BackNavigationIcon(private val onBack: () -> Unit, private val id: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.call { IconButton(onClick = onBack) { SettingsSingletons.RETURN_ICON() } }
        }
    }
}
