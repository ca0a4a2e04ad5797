package app.ui.panel

/** The extra under which the widget's deep link gives MainActivity the route to open. */
object WidgetKeys {
    const val DESTINATION_KEY = "destination_widget"
}
