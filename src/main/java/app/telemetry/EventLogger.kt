/*
 * Routes analytics events by AnalyticsTarget to Firebase Analytics, to an EventSink connector, or
 * to both. For All, the method calls itself once for each concrete target, Google first. Both
 * clients are created lazily from the given context on first use. Before a connector send, a
 * Bundle is converted to JSON, and the send is skipped once the sink reports emitted. Exceptions
 * from each destination are caught and printed, so one failing destination neither stops the other
 * nor reaches the caller.
 */
package app.telemetry

import map.model.AnalyticsTarget
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import tracking.EventSink

class EventLogger(
    context: Context,
) {
    /**
     * The lambda holds the context until the first connector send calls getInstance.
     */
    private val connector: EventSink? by lazy {
        EventSink.getInstance(context)
    }

    private val firebaseAnalytics: FirebaseAnalytics? by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    fun logEvent(
        key: String,
        bundle: Bundle?,
        target: AnalyticsTarget,
    ) {
        when (target) {
            AnalyticsTarget.GOOGLE -> {
                try {
                    firebaseAnalytics?.logEvent(key, bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            AnalyticsTarget.CONNECTOR -> sendToConnector(bundle, key)
            // Each recursive call catches its own exceptions, so a Google failure still lets the
            // connector call run.
            AnalyticsTarget.All -> {
                logEvent(key, bundle, AnalyticsTarget.GOOGLE)
                logEvent(key, bundle, AnalyticsTarget.CONNECTOR)
            }
        }
    }

    /** An event with no parameters, as the settings events log it. */
    fun log(key: String, target: AnalyticsTarget) = logEventWithoutParams(key, target)

    fun logEventWithoutParams(
        key: String,
        target: AnalyticsTarget,
    ) {
        when (target) {
            AnalyticsTarget.GOOGLE -> {
                try {
                    firebaseAnalytics?.logEvent(key, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            AnalyticsTarget.CONNECTOR -> sendToConnector(null, key)
            AnalyticsTarget.All -> {
                logEventWithoutParams(key, AnalyticsTarget.GOOGLE)
                logEventWithoutParams(key, AnalyticsTarget.CONNECTOR)
            }
        }
    }

    private fun sendToConnector(
        bundle: Bundle?,
        key: String,
    ) {
        try {
            if (bundle == null) {
                // A null connector, or one whose emitted flag is set, makes this a no-op;
                // otherwise the event is sent with null params.
                connector?.takeIf { !it.emitted }?.takeIf { !it.emitted }?.emit(null, key, false)
            } else {
                // Conversion happens before the emitted check, so it runs even when the send is
                // then skipped.
                val params = bundleToJson(bundle)
                connector?.takeUnless { it.emitted }?.emit(params, key, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Only String, Int, Boolean, Float, Double and Long values are copied, and any other type
         * or null is dropped. For example, {"screen"="home", "count"=3, "ids"=intArray} becomes
         * {"screen":"home","count":3}.
         */
        private fun bundleToJson(bundle: Bundle): JSONObject {
            val json = JSONObject()
            for (key in bundle.keySet()) {
                val value = if (bundle.containsKey(key)) bundle[key] else null
                when (value) {
                    is String -> json.put(key, value)
                    is Int -> json.put(key, value)
                    is Boolean -> json.put(key, value)
                    is Float -> json.put(key, value)
                    is Double -> json.put(key, value)
                    is Long -> json.put(key, value)
                    // skip unsupported types
                }
            }
            return json
        }
    }
}
