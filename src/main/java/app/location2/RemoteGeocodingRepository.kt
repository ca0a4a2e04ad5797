package app.location2

/** The map view model's name for the geocoding repository. */
typealias RemoteGeocodingRepository = LocationRepository
