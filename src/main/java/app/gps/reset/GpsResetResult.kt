package app.gps.reset

import app.reset.ResetEvent

/**
 * The reset button's answer when the device's location is on: starts the GPS reset; without
 * [confirmed] (no location permission yet) the permission prompt shows instead.
 */
data class GpsResetResult(val confirmed: Boolean) : ResetEvent

/** The reset button's answer when the device's location is off: the enable-location dialog shows. */
data object GpsResetFailed : ResetEvent
