/*
 * Preference update event carrying the address clicked on the address search screen.
 */
package app.mocklocation

import map.model.AddressModel

data class OnClickAddressSearchScreen(val address: AddressModel): PreferenceUpdate
