/*
 * Route event carrying an address chosen for a stop position.
 */
package app.route

import map.model.AddressModel

data class OnClickAddressSearchScreen(
    val address: AddressModel,
    val position: Int,
) : RouteEvent
