package app.reset

/** What the reset-GPS screen asks of its view model. */
interface ResetEvent

/** Starts the GPS reset (the reset button's answer, app.mocklocation.ConditionalAction's name). */
typealias ResetGpsEvent = app.gps.reset.GpsResetResult

/** Shows the hint that follows a click on the stop button. */
data object ShowResetInfo : ResetEvent

/** Shows the dialog asking to turn the device's location on (its state's isShowDialogEnableGps). */
typealias ShowResetDialog = app.gps.reset.GpsResetFailed

/** Hides the location permission prompt. */
data object ResetGpsStateEvent : ResetEvent

/** Hides the dialog asking to turn the device's location on. */
data object HideResetDialog : ResetEvent
