package o6

import com.google.android.gms.common.api.Api

/** play-services-base's Api.ApiOptions under its R8 name. */
object b_2 {
    @JvmField val a: Api.ApiOptions.NoOptions = Api.ApiOptions.NO_OPTIONS
}
