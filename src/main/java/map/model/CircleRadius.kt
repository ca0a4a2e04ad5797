package map.model

/** The circle mock's radius, stored by name in "pref_circle_radius": 500 m, 1 km and 5 km. */
enum class CircleRadius {
    SMALL,
    MEDIUM,
    HIGH,
}

/** The settings list's name for the circle radius. */
typealias RadiusMode = CircleRadius
