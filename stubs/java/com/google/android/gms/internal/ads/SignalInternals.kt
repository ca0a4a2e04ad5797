package com.google.android.gms.internal.ads

import adcallbacks.AdListener
import android.content.Context
import android.util.Log

/*
 * Stand-ins for the Mobile Ads SDK's signal and overlay internals that app.adapter.MultiAdapter
 * copies (play-services-ads is not served here).
 */

/** A flag of the SDK's, as the signal code names it. */
typealias O7_2 = AdFlag

/** The callback of a signal future: its value or its failure. */
interface Qw {
    fun onSuccess(result: Any?)
    fun onFailure(e: Throwable)
}

/** An event of the overlay: its code and the token it carries. */
class bu(@JvmField val a: Int, @JvmField val b: String?)

/** The SDK's event logger: logs an event with its parameters. */
class tl {
    fun a(event: String, params: Map<String, String?>) {
        Log.d("AdsEvents", "$event $params")
    }
}

/** The signal ad loader: no ad server can be reached, so a load only logs that none came. */
class kc(private val kind: Int, private val context: Context, private val request: Any?) {
    fun o(listener: AdListener) {
        Log.d("AdsSignals", "No ad server: no signal for $request")
    }
}
