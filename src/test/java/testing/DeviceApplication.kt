package testing

import android.Manifest
import com.revenuecat.purchases.Purchases
import java.net.URL
import localserver.BillingServer
import localserver.GeoServer
import network.HttpClientHolder
import org.robolectric.Shadows.shadowOf

/**
 * The app's Application (com.zalnorio.fakegps.Application) as a device runs it: with the INTERNET
 * permission every app holds (Robolectric grants none by itself), and its servers on this machine
 * (RevenueCat's stand-in, the geocoding and route server). robolectric.properties makes it the
 * application of every test that names none, and of the start command.
 */
class DeviceApplication : com.zalnorio.fakegps.Application() {
    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET)
        Purchases.proxyURL = URL(billing.url())
        System.setProperty(HttpClientHolder.SERVER_PROPERTY, geo.url())
        super.onCreate()
    }

    companion object {
        /** One of each server for the whole run. */
        val billing: BillingServer by lazy { BillingServer.start() }
        val geo: GeoServer by lazy { GeoServer.start() }
    }
}
