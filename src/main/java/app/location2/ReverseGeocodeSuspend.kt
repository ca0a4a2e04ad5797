package app.location2

import android.location.Geocoder
import android.os.Build
import compat.GeocoderCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import map.model.MockLocation

/**
 * Performs reverse geocoding to convert coordinates to a human-readable location name. Uses the
 * listener API on API 33+ and the blocking API below that; resumes with null on failure.
 */
suspend fun Geocoder.reverseGeocodeWith(latitude: Double, longitude: Double): MockLocation? =
  suspendCancellableCoroutine { continuation ->
    try {
      // On API 33 and above, the listener resumes the continuation later, not this block.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // API 33+: the result arrives through the listener
        GeocoderCompat.getFromLocation(this, latitude, longitude, GeocodeCallback(continuation, latitude, longitude))
      } else {
        // Blocks the calling thread. Asks for at most one result, and the list may be null.
        val addressList = getFromLocation(latitude, longitude, 1)
        val topAddress = addressList?.firstOrNull()
        if (continuation.isActive) {
          val mockLoc = topAddress?.let { address ->
            val addressLine = (0..address.maxAddressLineIndex).map { address.getAddressLine(it) }
            MockLocation(
              address = addressLine.first(),
              latitude = latitude,
              longitude = longitude
            )
          }
          continuation.resume(mockLoc)
        }
      }
    } catch (ex: Exception) {
      // Any failure resumes with null, unless the continuation was already resumed or cancelled.
      if (continuation.isActive) {
        continuation.resume(null)
      }
    }
  }
