/*
 * Checks LocationRepository's reverse geocoding, autocomplete, place lookup and routing against a
 * GeoServer started fresh for each test. The server's address is published as a system property
 * before any repository is built, and cleared after the test. Each test builds its repository
 * through locationRepository, sometimes with a ConfigFetcher whose cacheEnabled flag it flips to
 * choose between two reverse-geocoding answers. Suspend calls run through awaitWithLooper. Results
 * are unwrapped from PlaceResult by casting, so a result of another type fails the test with a
 * ClassCastException.
 */
package app.location2

import android.app.Application
import android.location.Address
import android.location.Geocoder
import androidx.test.core.app.ApplicationProvider
import app.telemetry.ConfigFetcher
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.model.LatLng
import com.zalnorio.fakegps.features.common.data.entity.RouteResponseEntity
import com.zalnorio.fakegps.features.common.data.model.Location
import java.util.Locale
import localserver.GeoServer
import map.model.AddressModel
import map.model.MockLocation
import map.model.PlaceResult
import map.model.RouteResults
import network.HttpClientHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.awaitWithLooper
import testing.locationRepository

/** Address search, reverse geocoding and routes, through the repository against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: GeoServer

    @Before fun startServer() {
        server = GeoServer.start()
        // Set once the server is up, so every repository made in the test sees the running
        // server's URL.
        System.setProperty(HttpClientHolder.SERVER_PROPERTY, server.url())
    }

    @After fun stopServer() {
        // Cleared before the server stops; the next test publishes its own server's URL.
        System.clearProperty(HttpClientHolder.SERVER_PROPERTY)
        server.stop()
    }

    /**
     * Blocks until reverseGeocodeAddress returns, so each assertion reads the answer directly.
     */
    private fun LocationRepository.reverse(lat: Double, lng: Double) =
        awaitWithLooper { reverseGeocodeAddress(lat, lng) }

    /**
     * Reads the address string from a PlaceResult wrapping a MockLocation; any other shape throws.
     */
    private fun address(result: Any?) = ((result as PlaceResult).data as MockLocation).address

    @Test fun reverseGeocodingTriesTheDeviceThenTheConfiguredService() {
        // The flag is read after Remote Config's activation, which sets it.
        val config = ConfigFetcher().also { ShadowLooper.idleMainLooper() }
        // The repository keeps the config it is given, so flipping the flag below changes the next
        // reverse geocoding.
        val repository = locationRepository(context, config)
        // Near the Eiffel Tower; the device geocoder knows no address here.
        config.cacheEnabled = false
        // With the flag off the answer is the long, comma-joined form; with it on, the shorter
        // street line.
        assertEquals("Eiffel Tower, Avenue Gustave Eiffel, Paris, Île-de-France, 75007, France", address(repository.reverse(48.8583, 2.2950)))
        config.cacheEnabled = true
        assertEquals("Avenue Gustave Eiffel, 75007 Paris, France", address(repository.reverse(48.8583, 2.2950)))

        // Once the device geocoder has an address, it wins.
        val geocoder = LocationRepository::class.java.getDeclaredField("geocoder\$delegate")
            .apply { isAccessible = true }.get(repository) as Lazy<*>
        // The geocoder is a by-lazy property, so its Lazy sits in the field with the $delegate
        // suffix; reading its value gives the Geocoder the repository uses, whose shadow then
        // returns this address.
        shadowOf(geocoder.value as Geocoder).setFromLocation(listOf(Address(Locale.FRANCE).apply { setAddressLine(0, "1 Quai Branly, Paris") }))
        assertEquals("1 Quai Branly, Paris", address(repository.reverse(48.8583, 2.2950)))
    }

    @Test fun aPointFarFromEveryPlaceHasNoAddressAndAnUnreachableServerFails() {
        val config = ConfigFetcher().also { ShadowLooper.idleMainLooper() }
        val repository = locationRepository(context, config)
        // Both flag values must give the same empty answer: no address, with isUnableToGeocode
        // set.
        for (google in listOf(false, true)) {
            config.cacheEnabled = google
            val point = (repository.reverse(0.0, -30.0) as PlaceResult).data as MockLocation
            assertEquals(null, point.address)
            assertTrue(point.isUnableToGeocode)
        }
        // With the server gone, the repository answers RouteResults, the same value a one-stop
        // route gets below.
        server.stop()
        assertEquals(RouteResults, repository.reverse(48.8583, 2.2950))
    }

    @Test fun searchSuggestsTheServersMatchesAndAPickedOneHasItsCoordinates() {
        val repository = locationRepository(context)
        val suggestions = awaitWithLooper { repository.findAutocompletePredictions2("new york") }
        assertEquals(listOf("Statue of Liberty", "Times Square"), suggestions.map { it!!.displayName })
        // One query counts one autocomplete call.
        assertEquals(1, repository.autocompleteCount)

        val picked = awaitWithLooper { repository.fetchPlaceLocation(suggestions[1]!!) }
        val place = (picked as PlaceResult).data as AddressModel
        // The second suggestion gets its coordinates only when it is picked.
        assertEquals(Location(40.7579747, -73.9855426), place.location)
        // Picking a place ends the autocomplete session.
        assertEquals(0, repository.autocompleteCount)

        // A query with no match yields an empty list, not null.
        assertEquals(emptyList<AddressModel?>(), awaitWithLooper { repository.findAutocompletePredictions2("atlantis") })
    }

    @Test fun aRouteThroughTheStopsTakesTheShortestOrder() {
        val repository = locationRepository(context)
        val paris = Location(48.8566, 2.3522)
        val rome = Location(41.9028, 12.4964)
        val london = Location(51.5074, -0.1278)
        val berlin = Location(52.52, 13.405)
        // The stops are given as Paris, Rome, London, Berlin; the line still ends at Berlin, so
        // only the middle stops are reordered.
        val route = (awaitWithLooper { repository.fetchRoute(listOf(paris, rome, london, berlin)) } as PlaceResult).data as RouteResponseEntity

        // A local overload taking a Location; calls with two Doubles still reach the LatLng
        // constructor.
        fun LatLng(l: Location) = LatLng(l.latitude, l.longitude)
        // From Paris to Berlin, London comes before Rome.
        val expected = SphericalUtil.computeDistanceBetween(LatLng(paris), LatLng(london)) +
            SphericalUtil.computeDistanceBetween(LatLng(london), LatLng(rome)) + SphericalUtil.computeDistanceBetween(LatLng(rome), LatLng(berlin))
        // The distance equals the great-circle legs Paris, London, Rome, Berlin summed, to within
        // 1 m.
        assertEquals(expected, route.distanceInMeter, 1.0)
        val line = PolyUtil.decode(route.geometry)
        // London lies within 10 m of the decoded line, measured along rhumb segments since
        // geodesic is false.
        assertTrue(PolyUtil.isLocationOnPath(LatLng(london), line, false, 10.0))
        // An encoded polyline keeps five decimals, hence the 1e-5 tolerance at the line's end.
        assertEquals(LatLng(berlin).latitude, line.last().latitude, 1e-5)
        assertEquals(LatLng(berlin).longitude, line.last().longitude, 1e-5)

        // A single stop makes no route.
        assertEquals(RouteResults, awaitWithLooper { repository.fetchRoute(listOf(paris)) })
    }
}
