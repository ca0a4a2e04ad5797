/*
 * Streams the device's position from the fused location provider as a cold flow. Each collection
 * checks the fine-location permission, registers a callback for high-accuracy updates on the main
 * looper, and forwards every result's last location into the flow. The registration lasts as long
 * as the collector does. locationUpdates drops the null fixes that the raw flow can carry.
 */
package app.travel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import app.location.LocationException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNotNull

/** The device's own position, from the fused location provider. */
class LocationProvider(private val context: Context, private val client: FusedLocationProviderClient) {

    /**
     * Fixes every second at high accuracy while collected. Fails with [LocationException] when the
     * app may not read the location.
     */
    fun requestGpsFlow(): Flow<Location?> = callbackFlow {
        // The check runs each time collection starts, so it sees a permission granted after
        // construction. Throwing here fails the flow before any request exists.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw LocationException("Location permission not granted")
        }
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // trySend never suspends the callback. A fix that finds the buffer full is
                // dropped, and lastLocation may be null.
                trySend(result.lastLocation)
            }
        }
        // 1000L is the update interval in milliseconds, so one fix a second is asked for.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).build()
        // A failed registration closes the flow with the task's message.
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            .addOnFailureListener { close(LocationException(it.message)) }
        // Cancelling the collector or that failure close both remove the callback here.
        awaitClose { client.removeLocationUpdates(callback) }
    }

    /** The fixes of [requestGpsFlow]. */
    fun locationUpdates(): Flow<Location> = requestGpsFlow().filterNotNull()
}
