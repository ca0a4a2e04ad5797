package settingsui

/**
 * The settings rows that need a context and send an event (0 pins the widget, 1 opens the
 * suggestions form, 2 shares the app, 3 shows the consent privacy form): cases of the merged
 * `app.settings.WidgetAndShareActions`.
 */
typealias ContextEventActions = app.settings.WidgetAndShareActions
