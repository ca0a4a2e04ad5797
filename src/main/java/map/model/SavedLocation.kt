package map.model

/** A saved location: the app's [MockLocation]. */
typealias SavedLocation = MockLocation

/**
 * A saved location as R8's copy builds it: [unused] and [defaults] are the placeholder and the
 * default mask of MockLocation's flags, which keep their defaults.
 */
fun SavedLocation(address: String?, latitude: Double, longitude: Double, unused: Boolean, defaults: Int): SavedLocation =
    MockLocation(address, latitude, longitude)
