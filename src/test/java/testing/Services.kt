package testing

import android.Manifest
import android.app.Application
import android.content.Context
import app.premium.PremiumEntitlementTracker
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import localserver.BillingServer
import org.robolectric.Shadows.shadowOf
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

/**
 * The premium tracker as the Hilt graph builds it, with RevenueCat's SDK pointed at [billing]
 * (unpaid until the test grants premium there).
 */
fun premiumTracker(context: Context, billing: BillingServer): PremiumEntitlementTracker {
    shadowOf(context as Application).grantPermissions(Manifest.permission.INTERNET)
    Purchases.proxyURL = URL(billing.url())
    val tracker = PremiumEntitlementTracker()
    tracker.premiumStatus = MutableStateFlow(false)
    tracker.expirationDate = MutableStateFlow(null)
    // The SDK ignores a second configuration like the first: a user of its own makes each test's new.
    Purchases.configure(PurchasesConfiguration.Builder(context, "REVENUECAT_API_KEY").appUserID(UUID.randomUUID().toString()).build())
    Purchases.sharedInstance.updatedCustomerInfoListener = tracker
    return tracker
}

/** The repository as the Hilt graph builds it, on the servers the setting points at. */
fun locationRepository(context: Context, config: ConfigFetcher = ConfigFetcher()) = LocationRepository(
    context,
    retrofit("https://nominatim.openstreetmap.org/").create(OpenStreetMapApi::class.java),
    retrofit("https://maps.googleapis.com/").create(GoogleMapsApi::class.java),
    retrofit("https://backend.example/").create(LocaShiftApi::class.java),
    EventLogger(context),
    config,
)
