package com.google.android.ump;

/** Stand-in for the consent SDK's consent state (not served here). */
public interface ConsentInformation {
    boolean canRequestAds();

    /** No consent information is fetched here, so whether privacy options are required stays unknown. */
    default PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }
}
