package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google's User Messaging Platform (consent SDK, not served here). Its server can't
 * be reached, so no consent is gathered: the consent information reports that ads can't be
 * requested, and a consent or privacy form can't be loaded (its listener gets the error).
 */
public final class UserMessagingPlatform {
    private static final State CONSENT_INFORMATION = new State();

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /** Shows the consent form when consent is required; here the form can't be loaded. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(CONSENT_INFORMATION.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED
                ? new FormError(FormError.ErrorCode.INTERNET_ERROR, "The consent form can't be loaded") : null);
    }

    /** Shows the privacy options form; here the form can't be loaded. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(new FormError(FormError.ErrorCode.INTERNET_ERROR, "The privacy options form can't be loaded"));
    }

    /** The callback of a loaded consent form. */
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    private static final class State implements ConsentInformation {
        private volatile int status = ConsentStatus.UNKNOWN;

        @Override
        public boolean canRequestAds() {
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        /** In the EEA the privacy options stay reachable (the settings row), as consent is required there. */
        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            if (status == ConsentStatus.UNKNOWN) return PrivacyOptionsRequirementStatus.UNKNOWN;
            return status == ConsentStatus.NOT_REQUIRED
                    ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.REQUIRED;
        }

        @Override
        public int getConsentStatus() {
            return status;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            int geography = params.getDebugGeography();
            if (geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED) {
                onFailure.onConsentInfoUpdateFailure(new FormError(FormError.ErrorCode.INTERNET_ERROR, "The consent server can't be reached"));
                return;
            }
            if (status != ConsentStatus.OBTAINED) {
                status = geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
                        ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
            }
            onSuccess.onConsentInfoUpdateSuccess();
        }
    }
}
