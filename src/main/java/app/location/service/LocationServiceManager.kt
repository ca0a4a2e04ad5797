package app.location.service

/** The name the map screen uses for the location service manager. */
typealias LocationServiceManager = app.location.mock.LocationServiceManager
