package adtasks

import adcallbacks.AdListener
import adrequest.AdOptions
import android.content.Context
import com.google.android.gms.internal.ads.kc

/** Stand-in for the Mobile Ads SDK's background signal request (play-services-ads is not served here). */
class AdRequestTask(
    private val context: Context,
    private val options: AdOptions,
    private val listener: AdListener,
    private val kind: Int,
) : Runnable {
    override fun run() = kc(0, context, options.request).o(listener)
}
