package banner

import android.content.Context
import android.os.Bundle

/** The ads SDK's web view holder: it starts an ad request (G3) for a format such as "BANNER". */
abstract class WebViewHolder(val context: Context) {
    abstract fun G3(
        context: Context, adUnit: String?, format: String, size: Any?, request: Any?, flags: Int,
        extras: Any?, params: Bundle, callback: Any?,
    ): AdRequestHandle
}

/** A started ad request: [b] gives its future (zzb). */
class AdRequestHandle(val b: FutureSource)

fun interface FutureSource {
    fun zzb(): Any
}
