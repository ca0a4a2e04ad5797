package map.model

// The map view model's names for a mock location and the mock preferences.

fun MockLocation(name: String?, latitude: Double, longitude: Double) = MockLocation(address = name, latitude = latitude, longitude = longitude)

fun UserMockPreferences(mockLocation: MockLocation, circleRadius: CircleRadius, isMiles: Boolean) =
    UserMockPreferences(lastMockLocation = mockLocation, currentCircleRadius = circleRadius, enableOverlapsJoystick = false)

fun UserMockPreferences.copy(mockLocation: MockLocation) = copy(lastMockLocation = mockLocation)

/** The place card's names for a mock location's flags. */
val MockLocation.favorite: Boolean get() = isFavorite

val MockLocation.geocodeFailed: Boolean get() = isUnableToGeocode
