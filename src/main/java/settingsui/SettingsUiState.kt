package settingsui

/** The settings screen's state. */
typealias SettingsUiState = app.settings.SettingsState
