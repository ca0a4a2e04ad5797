/*
 * One listener class implements several callback interfaces. Each callback casts the four captured
 * values to the types that callback needs and forwards them, with its own arguments, to a static
 * handler. Because the casts depend on what was captured, an instance works only for the callback
 * it was built for. Any other method would fail its casts with ClassCastException unless the
 * captured values happen to be null. The review-completion path alone has logic of its own: it
 * launches the review flow or reports failure to the view model.
 */
package app.main

import Y.c0_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import com.applovin.impl.d2_2
import com.applovin.impl.g0_2
import com.applovin.impl.j2_2
import com.applovin.impl.k2_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import org.json.JSONObject

/**
 * Listener shared by several callbacks. Each callback method forwards the four captured
 * values, together with its own arguments, to the handler it belongs to.
 */
class ReviewAndConsentCallback(
    val target: Any?,
    val context: Any?,
    val payload: Any?,
    val callback: Any?,
) : OnCompleteListener<Any?>, com.applovin.impl.d_2.b_2, k2_2.a_2,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d_2.a_2,
    com.applovin.impl.sdk.c_2.c_3 {

    /**
     * The activity argument must be a MaxDebuggerAdUnitDetailActivity, or the cast throws.
     */
    override fun a(activity: Activity) {
        val sdk = callback as com.applovin.impl.sdk.k?
        val detailActivity = activity as MaxDebuggerAdUnitDetailActivity
        com.applovin.impl.k.b(
            target as j2_2?,
            context as com.applovin.impl.m_2?,
            payload as com.applovin.impl.n_2?,
            sdk,
            detailActivity
        )
    }

    /**
     * The four captured values are forwarded in order, followed by both arguments.
     */
    override fun a(d2: d2_2, j2: j2_2) {
        com.applovin.impl.k.c(
            target as com.applovin.impl.k?,
            context as com.applovin.impl.sdk.k?,
            payload as com.applovin.impl.m_2?,
            callback as com.applovin.impl.n_2?,
            d2,
            j2
        )
    }

    /**
     * Here payload must be a JSONObject or null and callback must be a zone, both passed before
     * the loaded ad.
     */
    override fun a(ad: com.applovin.impl.sdk.ad.b_2) {
        val adJson = payload as JSONObject?
        val zone = callback as com.applovin.impl.t_2?
        AppLovinAdServiceImpl.a(
            target as AppLovinAdServiceImpl?,
            context as AppLovinAdLoadListener?,
            adJson,
            zone,
            ad
        )
    }

    /**
     * The failure message is forwarded last, after the ad.
     */
    override fun a(ad: com.applovin.impl.sdk.ad.b_2, message: String) {
        val zone = callback as com.applovin.impl.t_2?
        com.applovin.impl.sdk.d_2.a(
            target as com.applovin.impl.sdk.d_2?,
            context as com.applovin.impl.sdk.d_2.a_2?,
            payload as com.applovin.impl.sdk.c_2.a_2?,
            zone,
            ad,
            message
        )
    }

    // Receives the review info request; on success it launches the review flow in the current activity.
    override fun onComplete(task: Task<Any?>) {
        val successful = task.isSuccessful
        val navigator = target as MainViewModel
        // OnReviewFlowFailed is sent only when the task failed. A successful task with a null
        // result, or no activity found for the context, returns without sending any action.
        if (successful) {
            val result = task.result as w7.a_2?
            if (result != null) {
                val activity = I6.i_2.C(context as Context?)
                if (activity != null) {
                    val reviewManager = payload as s9.d_2
                    val reviewInfo = result as w7.b_2
                    val launchTask: Task<Any?>
                    // When reviewInfo.b is true, the launch task is an already-completed task with
                    // a null result, and no activity is started.
                    if (reviewInfo.b) {
                        launchTask = Tasks.forResult<Any?>(null)
                    } else {
                        // The intent carries the confirmation extra from reviewInfo and the decor
                        // view's system UI visibility flags. It also carries a receiver built from
                        // the review manager's handler and a completion source, and launchTask is
                        // that source's task.
                        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                        intent.putExtra("confirmation_intent", reviewInfo.a)
                        intent.putExtra(
                            "window_flags",
                            activity.window.decorView.windowSystemUiVisibility
                        )
                        val source = TaskCompletionSource<Any?>()
                        val handler = reviewManager.c as Handler
                        intent.putExtra("result_receiver", E3.I_2(handler, source, 1))
                        activity.startActivity(intent)
                        launchTask = source.task
                    }
                    // The completion listener runs on both success and failure, and the failure
                    // listener also runs on failure. So a failed launch notifies both listeners.
                    launchTask.addOnCompleteListener(C5.b_2(navigator, 2))
                        .addOnFailureListener(ReviewFailureListener(0, navigator, callback as c0_2<*>?))
                }
            }
            return
        }
        navigator.onAction(OnReviewFlowFailed)
    }

    /**
     * The loaded consent form is forwarded after the four captured values.
     */
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        com.applovin.impl.privacy.cmp.a_2.e(
            target as com.applovin.impl.privacy.cmp.a_2?,
            context as com.applovin.impl.privacy.cmp.a_2.a_3?,
            payload as FormError?,
            callback as g0_2?,
            form
        )
    }
}
