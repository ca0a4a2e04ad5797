package app.location2.api

import com.zalnorio.fakegps.features.common.data.model.nominatim.ReverseNominatimResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Nominatim (OpenStreetMap), whose base URL is built in the Hilt graph. */
interface OpenStreetMapApi {
    /** The address at a point. */
    @GET("reverse?format=jsonv2")
    suspend fun reverse(@Query("lat") lat: Double, @Query("lon") lon: Double): Response<ReverseNominatimResponse>
}
