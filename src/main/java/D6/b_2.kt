package D6

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

/**
 * play-services-location's fused location client under the name R8 gave its implementation; the
 * graph builds it with the API, its options and the default settings, as
 * LocationServices.getFusedLocationProviderClient does.
 */
class b_2 private constructor(client: FusedLocationProviderClient) : FusedLocationProviderClient by client {
    constructor(context: Context, api: Any?, options: Any?, settings: Any?) :
        this(LocationServices.getFusedLocationProviderClient(context))

    companion object {
        /** The fused location API. */
        @JvmField val i = LocationServices.API
    }
}
