/*
 * Route event carrying the address for the delete-history action.
 */
package app.route

import map.model.AddressModel

data class OnClickOpenDeleteAddressHistory(
    val address: AddressModel ,
) : RouteEvent
