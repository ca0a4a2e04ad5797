package app.reset

/** What the reset-GPS screen asks of its view model. */
interface ResetEvent

/** Starts the GPS reset; without [confirmed] (no location permission yet) the permission prompt shows instead. */
data class ResetGpsEvent(val confirmed: Boolean) : ResetEvent

/** Shows the hint that follows a click on the stop button. */
data object ShowResetInfo : ResetEvent

/** Shows the dialog asking to stop the fake location before a reset. */
data object ShowResetDialog : ResetEvent

/** Hides the location permission prompt. */
data object ResetGpsStateEvent : ResetEvent

/** Hides the dialog asking to stop the fake location. */
data object HideResetDialog : ResetEvent
