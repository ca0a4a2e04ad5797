package app.location.sim

import app.location.MockLocation
import app.overlay.DoubleJoystick

/** Hands the joystick's readings to the mock engine's input (DoubleJoystick). */
object PendingJoystickLocation {
    /** A reading moves the point, none (the stick released) stops it. */
    fun publish(reading: MockLocation?) {
        DoubleJoystick.moveInstructions.value =
            if (reading == null || reading.power <= 0f) null to 0f
            // The engine reads its direction clockwise from north, its power as a speed in km/h: a
            // full push moves at the chosen highest speed (the reading's distance).
            else (((90.0 - reading.angle) % 360.0 + 360.0) % 360.0).toFloat() to reading.power * reading.distance.toFloat()
    }
}

/** Where the joystick's readings go. */
val MockLocationController.pendingLocation get() = PendingJoystickLocation
