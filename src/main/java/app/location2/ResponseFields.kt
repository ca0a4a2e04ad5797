package app.location2

import android.content.Context
import retrofit2.Response

/** The HTTP answer under a Retrofit response, by the name the repository reads it. */
internal val <T> Response<T>.response: okhttp3.Response
    get() = raw()

/** The parsed body of a Retrofit response, by the name the repository reads it. */
internal val <T> Response<T>.body: T?
    get() = body()

/** The device's country code, for Google Geocoding's region bias. */
internal fun Context.localeParam(): String = resources.configuration.locales[0].country.lowercase()
