package app.location

/**
 * A reading of the joystick (in the app or over other apps): its direction in degrees
 * (counter-clockwise from east, as atan2 gives it), the chosen highest speed in km/h and its
 * deflection from 0 (at rest) to 1.
 */
data class MockLocation(val angle: Double, val distance: Double, val power: Float)
