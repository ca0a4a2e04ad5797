/*
 * Preference update event that carries a new joystick maximum speed value.
 */
package app.mocklocation

import map.model.MaxSpeed

data class OnChangeJoystickMaxSpeed(val maxSpeed: MaxSpeed): PreferenceUpdate
