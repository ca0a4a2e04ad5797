/*
 * Map event carrying an optional MockLocation from a joystick update, where null is allowed.
 */
package app.mocklocation

import app.location.MockLocation

data class OnJoystickUpdate(val joystickData: MockLocation?) : MapEvent
