/*
 * Map event carrying the address whose history-delete action was opened.
 */
package app.mocklocation

import map.model.AddressModel

data class OnClickOpenDeleteAddressHistory(val address: AddressModel) : MapEvent
