package app.location.mock

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Puts the mocked position into the platform: the GPS and network test providers of
 * [LocationManager] and, where Play services run, the fused provider's mock mode. Every call
 * needs this app to be the device's mock location app; without that it reports false.
 */
class MockLocationProviderManager(@JvmField val context: Context) {
    @Suppress("UNCHECKED_CAST")
    private val locationManager by lazy(LocationProviderFactory(this, 0) as () -> Any?)

    @Suppress("UNCHECKED_CAST")
    private val fusedClient by lazy(LocationProviderFactory(this, 1) as () -> Any?)

    private val providers by lazy {
        (locationManager as LocationManager?)?.let { manager ->
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).map { MockLocationProvider(manager, it) }
        }.orEmpty()
    }

    @Volatile
    private var enabled = false

    /** Adds and enables the test providers once; false when they cannot be (not allowed to mock). */
    suspend fun enableMockProviders(): Boolean {
        if (enabled) return true
        return try {
            providers.forEach { it.enable() }
            (fusedClient as FusedLocationProviderClient?)?.setMockMode(true)?.awaitSuccess { ContinuationResumerOne(it) }
            enabled = providers.isNotEmpty()
            enabled
        } catch (e: Exception) {
            Log.e("MockLocationProvider", "enable", e)
            false
        }
    }

    /** Reports the point on every enabled provider; false when the providers refuse it. */
    suspend fun updateLocation(lat: Double, lng: Double, speedMps: Float): Boolean {
        val manager = locationManager as LocationManager? ?: return false
        if (!enabled) return false
        return try {
            providers.forEach { manager.setTestProviderLocation(it.providerName, mockLocation(it.providerName, lat, lng, speedMps)) }
            (fusedClient as FusedLocationProviderClient?)?.setMockLocation(mockLocation("fused", lat, lng, speedMps))
                ?.awaitSuccess { ContinuationResumerTwo(it) } ?: true
        } catch (e: Exception) {
            Log.e("MockLocationProvider", "update", e)
            false
        }
    }

    /** Disables and removes the test providers, so that the device reports its real position again. */
    suspend fun disableMockProviders() {
        enabled = false
        providers.forEach {
            try {
                it.shutdown()
            } catch (e: Exception) {
                Log.w("MockLocationProvider", "shutdown", e)
            }
        }
        (fusedClient as FusedLocationProviderClient?)?.setMockMode(false)?.awaitSuccess { ContinuationResumerThree(it) }
    }

    private fun mockLocation(provider: String, lat: Double, lng: Double, speedMps: Float) = Location(provider).apply {
        latitude = lat
        longitude = lng
        speed = speedMps
        accuracy = 3f
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    /** Suspends until the task ends: true when it succeeded (through [onSuccess]), false when it failed. */
    private suspend fun Task<Void>.awaitSuccess(onSuccess: (CancellableContinuation<Boolean>) -> Function1<Any?, Any?>): Boolean =
        suspendCancellableCoroutine { continuation ->
            val resumer = onSuccess(continuation)
            addOnSuccessListener { resumer.invoke(it) }
            addOnFailureListener { if (continuation.isActive) continuation.resume(false) }
        }
}
