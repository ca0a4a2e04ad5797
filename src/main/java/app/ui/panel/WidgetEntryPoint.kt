package app.ui.panel

import widgetstate.WidgetStateHolder

/** Hilt entry point through which the widget reads its state holder from the singleton component. */
interface WidgetEntryPoint {
    fun widgetStateHolder(): WidgetStateHolder
}
