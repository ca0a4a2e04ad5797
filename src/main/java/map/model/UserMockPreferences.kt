/*
 * Last mock location settings, where the navigation location defaults to null and the regular one
 * is required.
 */
package map.model

data class UserMockPreferences(
    val lastMockLocation: MockLocation,
    val lastNavMockLocation: MockLocation? = null,
    val currentCircleRadius: CircleRadius,
    val enableOverlapsJoystick: Boolean
)
