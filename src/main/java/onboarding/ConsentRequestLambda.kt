/*
 * Asks the consent SDK for fresh consent information on the onboarding activity, and suspends
 * until one of the update's callbacks answers with a Boolean. It then writes the page count, the
 * manager's consent status and a cleared loading flag into the view model's shared state in one
 * update.
 */
package onboarding

import android.app.Activity
import app.ads.interstitial.ConsentInfoFailureCallback
import app.ads.interstitial.ConsentInfoSuccessCallback
import app.ads.interstitial.ConsentManager
import com.google.android.ump.ConsentRequestParameters
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.update

class ConsentRequestLambda(
    private val viewModel: OnBoardingViewModel,
    private val activityHolder: ConfigEntry
) {

    suspend fun run() {
        val consentManager = viewModel.consentManager
        // The holder must be a ConsentRequest; any other ConfigEntry makes this cast throw
        // ClassCastException.
        val activity: Activity = (activityHolder as ConsentRequest).activity
        // Both callbacks get the continuation, so run returns only once the SDK calls one of them
        // back.
        val canRequestAds = suspendCancellableCoroutine<Boolean> { continuation ->
            with(consentManager) {
                val requestParameters: ConsentRequestParameters =
                    ConsentManager.buildRequestParameters(activity)
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    requestParameters,
                    ConsentInfoSuccessCallback(
                        consentManager,
                        continuation
                    ),
                    ConsentInfoFailureCallback(continuation)
                )
            }
        }
        // One page more when ads consent can be requested
        viewModel.mutableState.update {
            // The count is 3 pages when the consent form is needed (the update's answer) and 2 otherwise.
            it.copy(
                pageCount = if (canRequestAds) 3 else 2,
                status = ConsentState(consentManager.consentStatus),
                isLoading = false,
            )
        }
    }
}
