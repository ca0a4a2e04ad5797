package app.gps.reset

/** `app.mocklocation.RouteAction` 25's event; no view model handles it and no caller builds that kind. */
data object GpsResetRequested

/** `app.mocklocation.RouteAction` 26's event; no view model handles it and no caller builds that kind. */
data object GpsResetCancelled
