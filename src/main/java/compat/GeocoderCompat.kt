package compat

import android.location.Geocoder

/** Geocoder's API 33 listener form, called from code that also runs on older APIs. */
object GeocoderCompat {
    @JvmStatic
    fun getFromLocation(geocoder: Geocoder, latitude: Double, longitude: Double, listener: Geocoder.GeocodeListener) {
        geocoder.getFromLocation(latitude, longitude, 1, listener)
    }
}
