package gps

/** The name the DI graph uses for the device location client. */
typealias LocationProvider = app.travel.LocationProvider
