/*
 * Finishes a place-details fetch by closing the repository's autocomplete session as successful,
 * then resuming the coroutine with a PlaceResult that keeps the original AddressModel's ids and
 * names but takes the fetched place's coordinates. A place without a location resumes with
 * IllegalStateException.
 */
package app.location2

import com.zalnorio.fakegps.features.common.data.model.Location
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import map.model.AddressModel
import map.model.PlaceResult

/** Completes a place lookup with the fetched place's coordinates. */
class PlaceDetailsCallback(
  val service: LocationRepository,
  val continuation: CancellableContinuation<PlaceResult>,
  val place: AddressModel,
) : (FetchPlaceResponse) -> Unit {

  override fun invoke(response: FetchPlaceResponse) {
    // Runs before the location check, so the session ends as successful even when no location
    // comes back.
    service.endAutocompleteSession(success = true)
    val googlePlace = response.place
    googlePlace.location?.let { gl ->
      val actual = Location(gl.latitude, gl.longitude)
      val addressModel = AddressModel(
        localId = place.localId,
        id = place.id,
        displayName = place.displayName,
        formattedAddress = place.formattedAddress,
        location = actual
      )
      continuation.resume(PlaceResult(addressModel))
    } ?: continuation.resumeWithException(IllegalStateException("Fetched place has no location"))
  }
}
