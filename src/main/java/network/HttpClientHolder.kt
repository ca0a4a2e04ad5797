package network

import okhttp3.OkHttpClient

/**
 * The HTTP client of the app's route backend, and the one place the app's servers are addressed
 * from: with the system property [SERVER_PROPERTY] set (the tests and the start command set it to
 * the local server under stubs/), every base URL points there; without it, at the real host.
 */
object HttpClientHolder {
    const val SERVER_PROPERTY = "fakegps.server"

    @JvmStatic
    val client: OkHttpClient by lazy { OkHttpClient() }

    /** The base URL for [realHost] (such as "https://nominatim.openstreetmap.org/"). */
    @JvmStatic
    fun baseUrl(realHost: String): String = System.getProperty(SERVER_PROPERTY) ?: realHost
}
