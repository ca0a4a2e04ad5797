/*
 * Builds callbacks that wrap an address into route events, adding the search screen's position.
 * The search screen must be Visible when a callback runs, or the cast throws.
 */
package app.route

import map.model.AddressModel

fun AddressEventMapper(
    onClickCloseSearchScreen: (RouteEvent) -> Unit,
    state: BrideNiaState,
): (AddressModel?) -> Unit = { address ->
    onClickCloseSearchScreen(
        OnClickCloseSearchScreen(
            address = address,
            position = (state.searchScreenState as SearchScreenState.Visible).position,
        ),
    )
}

fun AddressSelectedEventMapper(
    onClickAddressSearchScreen: (RouteEvent) -> Unit,
    state: BrideNiaState,
): (AddressModel) -> Unit = {
    onClickAddressSearchScreen(
        OnClickAddressSearchScreen(
            address = it,
            position = (state.searchScreenState as SearchScreenState.Visible).position,
        ),
    )
}
