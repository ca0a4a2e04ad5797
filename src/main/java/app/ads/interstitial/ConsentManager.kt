package app.ads.interstitial

import Z9.S
import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class ConsentManager(
    context: Context
) {
    val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /**
     * Starts false, so ads count as not requestable until something sets it.
     */
    val _canRequestAds = S.b(false)

    /** Whether the consent SDK asks for a privacy options entry point (the settings row). */
    fun isPrivacyOptionsRequired() =
        consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /** Whether ads may be requested, as the consent SDK last answered (set by its callers). */
    val canRequestAdsState get() = _canRequestAds

    /** The user's consent as the consent SDK reports it. */
    val consentStatus: ConsentStatus
        get() = when (consentInformation.consentStatus) {
            ConsentInformation.ConsentStatus.REQUIRED -> ConsentStatus.Required
            ConsentInformation.ConsentStatus.NOT_REQUIRED -> ConsentStatus.NotRequired
            ConsentInformation.ConsentStatus.OBTAINED -> ConsentStatus.Obtained
            else -> ConsentStatus.Unknown
        }

    /** Shows the consent form when the consent SDK says consent is required, then updates [canRequestAdsState]. */
    fun askForConsent(activity: Activity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
            _canRequestAds.value = consentInformation.canRequestAds()
        }
    }

    enum class ConsentStatus { Unknown, Required, NotRequired, Obtained }

    companion object {
        /**
         * Builds a [ConsentRequestParameters] for the activity.
         */
        @JvmStatic
        fun buildRequestParameters(activity: Activity): ConsentRequestParameters {
            // Makes the consent request behave as if the device were in the EEA. The platform
            // applies debug settings only on the listed hashed test devices, and other devices get
            // their real geography.
            val params = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("773A31E6AA51FA0118CEACE77AAA323A")
                .addTestDeviceHashedId("7BA7EC3039A7CC49154025C38C7236D4")
                .addTestDeviceHashedId("57B7BF8EDE4A1BAAEA2297D4C325201C")
                .addTestDeviceHashedId("7C58BFFF5402929BE6DC2585806176DC")
                .addTestDeviceHashedId("D0BCE3BC456BE9C8DE4A2A4D7820AEE3")
                .build()
            val requestBuilder = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(params)
            val req = requestBuilder.build()
            return req
        }
    }
}
