package o6

import com.google.android.gms.common.api.GoogleApi

/** play-services-base's GoogleApi.Settings under its R8 name. */
object i_2 {
    @JvmField val b: GoogleApi.Settings = GoogleApi.Settings.DEFAULT_SETTINGS
}
