package map.model

/**
 * The user's settings that the map screen shows with: whether the joystick may be used, and the
 * favourites on the map, the satellite view and imperial units.
 */
data class AppSettings(
    val isEnabled: Boolean,
    val primaryOption: Boolean,
    val secondaryOption: Boolean,
    val tertiaryOption: Boolean,
)
