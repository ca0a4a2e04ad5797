package V5

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.internal.ads.AdFlag

/* Stand-ins for the Mobile Ads SDK's request internals under the names R8 gave them (play-services-ads is not served here). */

/** A request's builder: [d] holds the hashed ids of test devices. */
class E0_2 {
    @JvmField
    val d: MutableSet<String> = HashSet()
}

/** A request. */
class F0_2(builder: E0_2)

/** The ad listener as the loader holds it. */
class a1_2(@JvmField val listener: AdListener)

/** The request as the loader sends it. */
object f1_2 {
    @JvmStatic
    fun a(context: Context, request: F0_2): F0_2 = request
}

/** The SDK's flag reader, [d]`.c`. */
class s_2 private constructor() {
    @JvmField
    val c = FlagReader()

    class FlagReader {
        fun a(flag: AdFlag): Any = flag.n()
    }

    companion object {
        @JvmField
        val d = s_2()
    }
}
