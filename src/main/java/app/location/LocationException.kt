package app.location

/** The device's position could not be read. */
class LocationException(message: String?) : Exception(message)
