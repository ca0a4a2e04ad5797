/*
 * Preference update event that carries a new circle maximum speed value.
 */
package app.mocklocation

import map.model.MaxSpeed

data class OnChangeCircleMaxSpeed(val maxSpeed: MaxSpeed): PreferenceUpdate
