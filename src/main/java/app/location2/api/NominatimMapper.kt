package app.location2.api

import com.zalnorio.fakegps.features.common.data.model.nominatim.ReverseNominatimResponse
import map.model.MockLocation

/** Turns Nominatim's reverse answer into the app's point. */
object NominatimMapper {
    /** The display name at ([lat], [lng]); an answer with an error (no address there) marks it as not geocoded. */
    fun map(body: ReverseNominatimResponse, lat: Double, lng: Double): MockLocation =
        MockLocation(
            address = body.displayName.takeIf { body.error == null },
            latitude = lat,
            longitude = lng,
            isUnableToGeocode = body.error != null || body.displayName == null,
        )
}
