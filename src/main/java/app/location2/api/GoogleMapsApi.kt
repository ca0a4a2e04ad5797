package app.location2.api

import com.zalnorio.fakegps.features.common.data.entity.GeocodingResponseEntity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Google's Geocoding API, whose base URL is built in the Hilt graph. */
interface GoogleMapsApi {
    /** The addresses at "lat,lng", in the language and region given. */
    @GET("maps/api/geocode/json")
    suspend fun geocode(
        @Query("latlng") latLng: String,
        @Query("region") region: String,
        @Query("language") language: String,
    ): Response<GeocodingResponseEntity>
}
