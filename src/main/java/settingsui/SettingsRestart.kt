package settingsui

import androidx.compose.runtime.Composer
import app.settings.ScreenLayoutContent
import app.settings.SettingsState

/** The restart block of `AppUtils.SettingsScreen`: `app.settings.ScreenLayoutContent`. */
@Suppress("UNCHECKED_CAST")
fun SettingsRestart(
    uiState: SettingsState, isSatelliteMap: Boolean, isImperialUnit: Boolean, onEvent: (Any?) -> Unit,
    onNavigateTo: (Any?) -> Unit, onBackNavigation: () -> Unit, changed: Int,
) = ScreenLayoutContent(uiState, isSatelliteMap, isImperialUnit, onEvent, onNavigateTo, onBackNavigation, changed)
    as (Composer, Int) -> Unit
