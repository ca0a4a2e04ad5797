package location

/** The trusted-time source, [app.location.LocationDataSource]. */
typealias LocationDataSource = app.location.LocationDataSource
