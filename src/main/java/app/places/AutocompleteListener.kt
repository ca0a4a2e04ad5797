/*
 * Turns a Places autocomplete response into address models and hands them to a suspended search.
 */
package app.places

import app.location2.LocationRepository
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import map.model.AddressModel

/** Counts an autocomplete request of the session and resumes the search with its predictions. */
internal class AutocompleteListener(
    private val repository: LocationRepository,
    private val continuation: CancellableContinuation<List<AddressModel?>>,
) : OnSuccessListener<FindAutocompletePredictionsResponse> {
    /**
     * Each prediction becomes an AddressModel with no local id and no location, so only the place
     * id ties it to a place. A null style gives the primary and full texts without match
     * highlighting.
     */
    override fun onSuccess(response: FindAutocompletePredictionsResponse) {
        // The count rises on every successful response, before mapping, even when the search has
        // since been cancelled.
        repository.autocompleteCount++
        val addresses = response.autocompletePredictions.map { prediction ->
            AddressModel(
                localId = null,
                id = prediction.placeId,
                displayName = prediction.getPrimaryText(null).toString(),
                formattedAddress = prediction.getFullText(null).toString(),
                location = null,
            )
        }
        // A continuation that was cancelled or already resumed is left alone, so a late response
        // is dropped.
        if (continuation.isActive) continuation.resume(addresses)
    }
}
