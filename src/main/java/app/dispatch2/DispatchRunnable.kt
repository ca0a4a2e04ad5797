/*
 * Runs one deferred delivery, picked by kind, and reads target, arg and payload differently in
 * each branch. Kind 0 hands arg and the payload to a BooleanValue's callback. Kind 1 routes a
 * handler's target to the HostRegistry callback registered for request code arg. Kind 2 reports an
 * IntentSender failure to the registry as a result intent, and any other kind calls MaxAdPlacer.b.
 */
package app.dispatch2

import android.content.Intent
import android.content.IntentSender
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import app.delegate.DelegatingHandler
import host.HostRegistry
import results.CallbackEntry
import java.io.Serializable

class DispatchRunnable(
    val target: Any?,
    val arg: Int,
    val kind: Int,
    val payload: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as BooleanValue).callback.onResult(arg, payload as Serializable?)
            1 -> {
                val result = (payload as DelegatingHandler).target as Serializable?
                with(target as HostRegistry) {
                    // A request code with no key in codeToKey ends the run without storing or
                    // delivering anything.
                    val s: String = codeToKey[arg] as String? ?: return
                    val entry = callbacks[s] as CallbackEntry?
                    val callback = entry?.callback
                    // With no callback registered, the result is kept in parsedResults and any
                    // earlier raw pending result for the key is dropped.
                    if (callback == null) {
                        pendingResults.remove(s)
                        parsedResults[s] = result
                    } else if (launchedKeys.remove(s)) {
                        callback.deliver(result)
                    }
                }
            }
            2 -> {
                // Result code 0 equals Activity.RESULT_CANCELED. The SendIntentException rides
                // along under the androidx extra so the receiver can read it.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException?
                    )
                (target as HostRegistry).dispatchResult(arg, 0, intent)
            }
            else -> MaxAdPlacer.b(target as MaxAdPlacer, arg, payload as Collection<*>?)
        }
    }
}
