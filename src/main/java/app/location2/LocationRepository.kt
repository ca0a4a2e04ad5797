/*
 * Turns coordinates into addresses, turns text queries into Places predictions and place
 * locations, and fetches routes between coordinates. Reverse geocoding tries the platform Geocoder
 * first and then falls back to one web service, chosen by a config flag. The autocomplete calls
 * share one session token: it is created by the first prediction request, reused by
 * fetchPlaceLocation and cleared by endAutocompleteSession, so predictions should come before a
 * place fetch. Failures in the network and geocoder paths give null or RouteResults rather than
 * thrown exceptions.
 */
package app.location2

import android.content.Context
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import app.location2.api.GoogleMapsApi
import app.location2.api.LocaShiftApi
import app.location2.api.NominatimMapper
import app.location2.api.OpenStreetMapApi
import app.places.AutocompleteListener
import app.telemetry.ConfigFetcher
import app.telemetry.EventLogger
import com.zalnorio.fakegps.features.common.data.entity.RouteRequestEntity
import com.zalnorio.fakegps.features.common.data.model.Location
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.suspendCancellableCoroutine
import map.model.AddressFetchState
import map.model.AddressModel
import map.model.AnalyticsTarget
import map.model.MockLocation
import map.model.PlaceResult
import map.model.RouteResults
import app.network.ResumeOnFailure
import app.network.ResumeOnFailureWithCode

class LocationRepository(
    private val context: Context,
    private val openStreetMapApi: OpenStreetMapApi,
    private val googleMapApi: GoogleMapsApi,
    private val locaShiftApi: LocaShiftApi,
    private val analyticsLogger: EventLogger,
    private val firebaseRemoteConfig: ConfigFetcher,
) {
    /**
     * Built on first use, so no Places client is made until an autocomplete or place fetch runs.
     */
    private val placesClient: PlacesClient by lazy {
        Places.createClient(context)
    }

    // Number of autocomplete requests in the current session; bumped by the autocomplete listener
    var autocompleteCount = 0
    /**
     * Null only when the Geocoder constructor throws on API levels below 33; on 33 and above with
     * a present geocoder it is built directly.
     */
    private val geocoder: Geocoder? by lazy {
        if (Build.VERSION.SDK_INT >= 33 && Geocoder.isPresent()) {
            Geocoder(context, Locale.getDefault())
        } else {
            try {
                Geocoder(context, Locale.getDefault())
            } catch (e: Exception) {
                null
            }
        }
    }
    /**
     * Shared by the prediction and place-fetch calls and reset to null by endAutocompleteSession;
     * null means no session is open.
     */
    private var sessionToken: AutocompleteSessionToken? = null

    /**
     * Does nothing when no session is open, so repeated calls log once; otherwise it logs the
     * request count and outcome, then resets the counter and token for the next session.
     */
    fun endAutocompleteSession(success: Boolean) {
        if (sessionToken != null) {
            analyticsLogger.logEvent(
                "autocomplete_end_token",
                null,
                AnalyticsTarget.MixPanel
            )
            analyticsLogger.logEvent(
                "autocomplete_end_token",
                Bundle().apply {
                    putInt("nb_auto_complete", autocompleteCount)
                    putBoolean("success", success)
                },
                AnalyticsTarget.MixPanel
            )
            autocompleteCount = 0
            sessionToken = null
        }
    }
    /**
     * Runs the blocking Geocoder lookup on the IO dispatcher under a 5000 ms limit;
     * runInterruptible lets the timeout interrupt the blocked thread.
     */
    private suspend fun reverseGeocode(
        geocoder: Geocoder,
        lat: Double,
        lng: Double
    ): MockLocation? =
        try {
            withTimeout(REVERSE_TIMEOUT_MS) { runInterruptible(Dispatchers.IO) {
                geocoder.getFromLocation(lat, lng, 1)?.firstOrNull()?.let { address ->
                    MockLocation(
                        address = address.getAddressLine(0),
                        latitude = lat,
                        longitude = lng
                    )
                }
            } }
        } catch (ce: CancellationException) {
            null
        } catch (e: IOException) {
            null
        }

    /**
     * Any thrown error, a non-successful HTTP status or an empty body all give null.
     */
    private suspend fun reverseNominatim(lat: Double, lng: Double): MockLocation? =
        try {
            val response = openStreetMapApi.reverse(lat, lng)
            if (response.response.isSuccessful) {
                response.body?.let { body ->
                    NominatimMapper.map(body, lat, lng)
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }


    suspend fun findAutocompletePredictions2(address: String): List<AddressModel?> =
        suspendCancellableCoroutine { c ->
            if (sessionToken == null) {
                sessionToken = AutocompleteSessionToken.newInstance()
                analyticsLogger.logEvent(
                    "autocomplete_create_token",
                    null,
                    AnalyticsTarget.MixPanel
                )
            }
            sessionToken?.let { token ->
                val request = FindAutocompletePredictionsRequest.builder()
                    .setSessionToken(token)
                    .setQuery(address)
                    .build()

                // The coroutine resumes only from one of these listeners, so it suspends until the
                // Places task completes.
                placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener(AutocompleteListener(this, c))
                    .addOnFailureListener(ResumeOnFailure(c))
            } ?: c.resume(emptyList())
        }

    /**
     * Reverse geocodes a point, first with the device geocoder, then with a web service
     */
    suspend fun reverseGeocodeAddress(
        lat: Double,
        lng: Double
    ): Any? {
        analyticsLogger.logEvent(
            "reverse_geocoding",
            null,
            AnalyticsTarget.MixPanel
        )
        analyticsLogger.logEventWithoutParams(
            "reverse_geocoding",
            AnalyticsTarget.MixPanel
        )

        // Returns early with the device result when the lookup finds an address; a null geocoder,
        // no address, a timeout or an IOException all fall through to the web services.
        geocoder?.let {
            reverseGeocode(
                geocoder = it,
                lat = lat,
                lng = lng
            )?.let { mockLocation ->
                return PlaceResult(mockLocation)
            }
        }

        // When the flag is false, Nominatim is used; when true, the Google geocode endpoint is
        // used.
        val result = if (!firebaseRemoteConfig.cacheEnabled) {
            reverseNominatim(lat = lat, lng = lng)
        } else {
            geocodeAddress(
                lat = lat,
                lng = lng
            )
        }

        // A ZERO_RESULTS answer from geocodeAddress is non-null, so it is still wrapped in a
        // PlaceResult, with its unable-to-geocode flag set.
        return if (result != null) PlaceResult(result) else RouteResults
    }

    /**
     * Get place details (LatLng) from Place ID
     */
    suspend fun fetchPlaceLocation(address: AddressModel): AddressFetchState =
        suspendCancellableCoroutine { c ->
            val placeFields = listOf(Place.Field.ID, Place.Field.LOCATION)
            // Passes the current session token, which is null if no prediction request has opened
            // a session, and asks only for the place ID and location.
            val request = FetchPlaceRequest.builder(address.id, placeFields)
                .setSessionToken(sessionToken)
                .build()
            placesClient.fetchPlace(request)
                .addOnSuccessListener(PlaceDetailsCallback(this, c, address))
                .addOnFailureListener(ResumeOnFailureWithCode(c))
        }


    suspend fun geocodeAddress(lat: Double, lng: Double): MockLocation? {
        return try {
            // For lat 48.85 and lng 2.35 the query is "48.85,2.35".
            val latLng = "$lat,$lng"
            val region = context.localeParam()
            val language = Locale.getDefault().language

            val response = googleMapApi.geocode(latLng, region, language)

            if (response.response.isSuccessful) {
                val body = response.body
                if (body != null) {
                    // Only the statuses OK and ZERO_RESULTS produce a location; any other status
                    // returns null.
                    when (body.status) {
                        "OK" -> {
                            // Takes the first result as the best match; an empty list throws
                            // NoSuchElementException, which the outer catch turns into null.
                            val best = body.results.first()
                            MockLocation(
                                address = best.formattedAddress,
                                latitude = lat,
                                longitude = lng,
                                isUnableToGeocode = false
                            )
                        }

                        "ZERO_RESULTS" -> {
                            // Still returns the coordinates, with a null address and the
                            // unable-to-geocode flag set, so callers can tell "no address here"
                            // from a failed request.
                            MockLocation(
                                address = null,
                                latitude = lat,
                                longitude = lng,
                                isUnableToGeocode = true
                            )
                        }

                        else -> null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchRoute(coords: List<Location>): Any? {
        return try {
            val request = RouteRequestEntity(coords)
            val lang = Locale.getDefault().language
            val response = locaShiftApi.getRoute(request, "YOUR_API_KEY", lang)

            if (response.response.isSuccessful) {
                // A successful response with an empty body gives RouteResults, the same as an HTTP
                // error or a thrown exception.
                response.body?.let {
                    PlaceResult(it)
                } ?: RouteResults
            } else {
                RouteResults
            }

        } catch (e: Exception) {
            RouteResults
        }
    }

    private companion object {
        /**
         * Upper bound in milliseconds for one device reverse-geocode before falling back.
         */
        const val REVERSE_TIMEOUT_MS = 5000L
    }
}
