/*
 * Route event carrying a stop position and an address that may be null.
 */
package app.route

import map.model.AddressModel

data class OnClickCloseSearchScreen(
    val address: AddressModel?,
    val position: Int,
) : RouteEvent
