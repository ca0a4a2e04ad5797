package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's consent state (not served here). An update decides from the
 * request's debug geography whether consent is required (in the EEA) or not; a required consent
 * is obtained once the user answers the form (UserMessagingPlatform), and ads may then be requested.
 */
public interface ConsentInformation {
    boolean canRequestAds();

    /** No consent information is fetched here, so whether privacy options are required stays unknown. */
    default PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    int getConsentStatus();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {}
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
