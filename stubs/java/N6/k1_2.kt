package N6

import Q5.NativeAdLoader
import V5.F0_2
import V5.f1_2

/** Stand-in for the Mobile Ads SDK's background load task under the name R8 gave it (play-services-ads is not served here). */
class k1_2(private val kind: Int, private val loader: NativeAdLoader, private val request: F0_2, private val flag: Boolean) : Runnable {
    override fun run() {
        loader.b.E(f1_2.a(loader.a, request))
    }
}
