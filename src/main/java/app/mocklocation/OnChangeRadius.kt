/*
 * Preference update event that carries a new circle radius value.
 */
package app.mocklocation

import map.model.CircleRadius

data class OnChangeRadius(val radiusCircle: CircleRadius): PreferenceUpdate
