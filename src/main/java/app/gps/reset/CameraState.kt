package app.gps.reset

/** The reset screen's dialog was dismissed. */
typealias CameraState = app.reset.HideResetDialog
