package selection

import map.model.AddressFetchState
import map.model.PlaceResult

/** The fetch-location dialog's confirmation: the fetched address goes to [onLocationSelected]; without one, the dialog closes. */
class FetchLocationSelector(
    private val state: AddressFetchState,
    private val onLocationSelected: Function1<*, *>,
    private val onDismiss: Function0<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (state is PlaceResult) (onLocationSelected as (Any?) -> Any?)(state.data) else onDismiss()
    }
}
