package app.overlay

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The joystick's current input, shared by the in-app and the overlay joystick and read by the
 * mock engine: a direction in degrees (clockwise from north, null when released) and a power,
 * the speed in km/h (the stick's deflection times the chosen highest speed, 0 when released).
 * Released at first.
 */
object DoubleJoystick {
    val moveInstructions = MutableStateFlow<Pair<Float?, Float>?>(null to 0f)
}
