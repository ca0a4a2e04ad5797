package system

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/** The device's location settings. */
object LocationServices {
    /** Whether the device's location is on. */
    @JvmStatic
    fun isAvailable(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
}
