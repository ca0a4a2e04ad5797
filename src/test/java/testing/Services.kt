package testing

import android.content.Context
import app.location2.LocationRepository
import app.location2.api.GoogleMapsApi
import app.location2.api.LocaShiftApi
import app.location2.api.OpenStreetMapApi
import app.telemetry.ConfigFetcher
import app.telemetry.EventLogger
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import network.HttpClientHolder
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Runs [block] off the main thread while the test's main looper delivers the SDKs' callbacks. */
fun <T> awaitWithLooper(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    while (!result.isCompleted) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(5)
    }
    return runBlocking { result.await() }
}

private fun retrofit(realHost: String) = Retrofit.Builder()
    .addConverterFactory(GsonConverterFactory.create(Gson()))
    .baseUrl(HttpClientHolder.baseUrl(realHost))
    .client(HttpClientHolder.client)
    .build()

/** The repository as the Hilt graph builds it, on the servers the setting points at. */
fun locationRepository(context: Context, config: ConfigFetcher = ConfigFetcher()) = LocationRepository(
    context,
    retrofit("https://nominatim.openstreetmap.org/").create(OpenStreetMapApi::class.java),
    retrofit("https://maps.googleapis.com/").create(GoogleMapsApi::class.java),
    retrofit("https://backend.example/").create(LocaShiftApi::class.java),
    EventLogger(context),
    config,
)
