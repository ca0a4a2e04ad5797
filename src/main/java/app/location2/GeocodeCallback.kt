/*
 * Bridges the API 33+ geocoder listener to a coroutine: onGeocode builds a MockLocation from the
 * first address's first line and the queried coordinates, or null, and resumes with it.
 */
package app.location2

import android.location.Address
import android.location.Geocoder
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import map.model.MockLocation

/** Callback for the listener-based geocoder API (API 33+) */
class GeocodeCallback(
  val continuation: CancellableContinuation<MockLocation?>,
  val latitude: Double,
  val longitude: Double,
) : Geocoder.GeocodeListener {
  override fun onGeocode(geocoderAddress: MutableList<Address>) {
    // Resumes only an active continuation, skipping one already cancelled or resumed.
    if (continuation.isActive) {
      val firstAddress = geocoderAddress.firstOrNull()
      // Null for an empty list or an address with no lines (maxAddressLineIndex of -1).
      val mockLoc =
        firstAddress?.takeIf { it.maxAddressLineIndex >= 0 }?.let { address ->
          val addressLine = (0..address.maxAddressLineIndex).map { address.getAddressLine(it) }

          MockLocation(
            address = addressLine.first(),
            latitude = latitude,
            longitude = longitude,
          )
        }
      continuation.resume(mockLoc)
    }
  }
}
