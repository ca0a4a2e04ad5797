package Q5

import android.content.Context
import com.google.android.gms.internal.ads.AdLoaderService

/* Stand-ins for the Mobile Ads SDK's ad loader and request under the names R8 gave them (play-services-ads is not served here). */

/** AdLoader.Builder: [b] takes the listeners and options, [a] builds the loader. */
class d_2(private val context: Context, private val adUnitId: String) {
    @JvmField
    val b = AdLoaderService()

    fun a(): NativeAdLoader = NativeAdLoader(context, b)
}

/** AdLoader: its context and its delegate. */
class NativeAdLoader(@JvmField val a: Context, @JvmField val b: AdLoaderService)

/** AdRequest, built from its builder. */
class f_2(@JvmField val builder: Q2.d_2)
