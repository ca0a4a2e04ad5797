package settingsui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.settings.SettingsState
import app.ui.support.AppUtils

/**
 * The restart block of `AppUtils.SettingsScreen` (`app.settings.ScreenLayoutContent` is the same
 * lambda; this can become an alias of it once that file builds).
 */
class SettingsRestart(
    private val uiState: SettingsState, private val isSatelliteMap: Boolean, private val isImperialUnit: Boolean,
    private val onEvent: (Any?) -> Unit, private val onNavigateTo: (Any?) -> Unit, private val onBackNavigation: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = AppUtils.SettingsScreen(
        uiState, isSatelliteMap, isImperialUnit, onEvent, onNavigateTo, onBackNavigation, composer,
        updateChangedFlags(this.changed or 1)
    )
}
