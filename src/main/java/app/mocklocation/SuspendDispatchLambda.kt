/*
 * Routes one suspending call by a numeric kind, casting the stored payload, the context and the
 * passed state to the types each routine needs. Kind 0 checks a mock location against favorites
 * and may start an address search. The other kinds forward to a handler or a dispatcher.
 */
package app.mocklocation

import U.X1
import action.ActionHandler
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import dispatch.ActionDispatcher
import dispatch.SaveBundleAction
import dispatch.SaveStringAction
import event.ActionRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import map.model.MockLocation

class SuspendDispatchLambda(private val kind: Int, private val payload: Any?, private val context: Any?) {

    /**
     * Any kind other than 0, 1 or 2 saves a string. An argument of the wrong type fails with
     * ClassCastException at its cast.
     */
    suspend fun dispatch(state: Any?): Any = when (kind) {
        0 -> resolveLocation(context as MapViewModel, state as MockLocation)
        1 -> runAction(payload as ActionRequest<X1>, context as ActionHandler<X1>)
        2 -> saveBundle(state as ActionDispatcher, payload as Bundle)
        else -> saveString(state as ActionDispatcher, payload as String)
    }

    private suspend fun resolveLocation(viewModel: MapViewModel, location: MockLocation): MockLocation {
        val favoriteMatch = viewModel.favoriteRepository.findFavorite(location.latitude, location.longitude).getOrNull()
        // A favorite at the same coordinates returns early with its display name as the address
        // and leaves any running search job untouched.
        if (favoriteMatch != null) {
            return MockLocation(
                address = favoriteMatch.displayName,
                latitude = location.latitude,
                longitude = location.longitude,
                isFavorite = true,
                isUnableToGeocode = location.isUnableToGeocode
            )
        }

        // Cancelling first stops a pending lookup for an earlier location from running on after a
        // new one arrives.
        viewModel.searchJob?.cancel()

        // Start a new search job only when the location has no address and is not marked as unable to geocode
        if (location.address == null && !location.isUnableToGeocode) {
            viewModel.searchJob = viewModel.viewModelScope.launch {
                ProcessLambda(viewModel, location)()
            }
        } else {
            // A location that already has an address or cannot be geocoded clears the shown
            // address instead.
            viewModel.uiState.update { it.copy(currentAddress = null) }
        }

        return location
    }

    private suspend fun runAction(request: ActionRequest<X1>, handler: ActionHandler<X1>) =
        handler.invoke(request.value)

    private suspend fun saveBundle(dispatcher: ActionDispatcher, bundle: Bundle) =
        dispatcher.dispatch(SaveBundleAction(bundle))

    private suspend fun saveString(dispatcher: ActionDispatcher, text: String) =
        dispatcher.dispatch(SaveStringAction(text))
}
