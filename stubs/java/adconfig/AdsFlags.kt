package adconfig

import com.google.android.gms.internal.ads.AdFlag

/** Stand-in for the Mobile Ads SDK's flag store (play-services-ads is not served here): each flag's default. */
class AdsFlags private constructor() {
    @JvmField val store = Store()

    class Store {
        fun read(flag: AdFlag): Any = V5.s_2.d.c.a(flag)
    }

    companion object {
        @JvmField val instance = AdsFlags()
    }
}
