package app.location

/**
 * The mock's live state in MockLocationController (its locationState): a position, whether a route
 * keeps travelling once it reaches its end, and the speed in km/h that the route is travelled at
 * (50 until the user sets one, as on the map screen).
 */
data class MockLocationData(
    val latitude: Double,
    val longitude: Double,
    val isActive: Boolean,
    val speedKmh: Double = 50.0,
)
