package app.ads.interstitial

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * A consent-info update succeeded: records whether ads may be requested, and resumes with whether
 * the consent form is needed (consent required), for which onboarding adds its consent page.
 */
class ConsentInfoSuccessCallback(
    private val consentManager: ConsentManager,
    private val continuation: CancellableContinuation<Boolean>,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        val canRequestAds = consentManager.consentInformation.canRequestAds()
        consentManager.canRequestAdsState.value = canRequestAds
        if (continuation.isActive) continuation.resume(consentManager.consentStatus == ConsentManager.ConsentStatus.Required)
    }
}

/** A consent-info update failed: ads may not be requested. */
class ConsentInfoFailureCallback(
    private val continuation: CancellableContinuation<Boolean>,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        if (continuation.isActive) continuation.resume(false)
    }
}
