package admob

/** The name the DI graph uses for the location service manager. */
typealias AdmobClient = app.location.mock.LocationServiceManager
