package app.location2.api

import com.zalnorio.fakegps.features.common.data.entity.RouteRequestEntity
import com.zalnorio.fakegps.features.common.data.entity.RouteResponseEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The app's route backend: the route through a request's stops, as an encoded polyline. */
interface LocaShiftApi {
    @POST("route")
    suspend fun getRoute(
        @Body request: RouteRequestEntity,
        @Header("x-api-key") apiKey: String,
        @Query("lang") lang: String,
    ): Response<RouteResponseEntity>
}
