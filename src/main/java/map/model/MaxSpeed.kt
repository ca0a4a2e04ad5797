package map.model

/**
 * The highest speed of the joystick and circle mocks, stored by name in "pref_joystick_max_speed"
 * and "pref_circle_max_speed". Every speed but Walk needs premium.
 */
enum class MaxSpeed(val speedKmh: Int) {
    Walk(5),
    Run(10),
    Bike(20),
    Car(50);

    val speed: Double get() = speedKmh.toDouble()
}

/** The settings list's name for the maximum speed. */
typealias SpeedMode = MaxSpeed
