package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Google's User Messaging Platform (consent SDK, not served here). A consent-info
 * update decides from the request's debug geography whether consent is required (in the EEA) or
 * not; the consent form, and the privacy options form, is a plain dialog built here (the SDK's
 * web form comes from its server): its question and two answers. Either answer is the user's
 * choice, which leaves consent obtained, so ads may be requested. As the SDK does, the consent
 * status is kept on the device (the app's private preferences) from one run to the next.
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return new State(context.getApplicationContext().getSharedPreferences("ump_consent", Context.MODE_PRIVATE));
    }

    /** Shows the consent form when consent is required, else tells [listener] at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        State consent = (State) getConsentInformation(activity);
        if (consent.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            showForm(activity, consent, listener);
        } else {
            listener.onConsentFormDismissed(null);
        }
    }

    /** Shows the form again, for the user to change their choice, where privacy options are required. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        State consent = (State) getConsentInformation(activity);
        if (consent.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            showForm(activity, consent, listener);
        } else {
            listener.onConsentFormDismissed(new FormError(FormError.ErrorCode.INTERNAL_ERROR, "Privacy options are not required"));
        }
    }

    /** The form: closed by either answer, after which consent is obtained. */
    private static void showForm(Activity activity, State consent, ConsentForm.OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Ads and your data")
                .setMessage("This app and its ad partners may use data from your device to show and measure ads. Do you consent?")
                .setPositiveButton("Consent", null)
                .setNegativeButton("Do not consent", null)
                .setCancelable(false)
                .setOnDismissListener(dialog -> {
                    consent.setStatus(ConsentInformation.ConsentStatus.OBTAINED);
                    listener.onConsentFormDismissed(null);
                })
                .show();
    }

    /** The callback of a loaded consent form. */
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    private static final class State implements ConsentInformation {
        private final SharedPreferences preferences;

        State(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        void setStatus(int status) {
            preferences.edit().putInt("consent_status", status).apply();
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        /** In the EEA the privacy options stay reachable (the settings row), as consent is required there. */
        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            int status = getConsentStatus();
            if (status == ConsentStatus.UNKNOWN) return PrivacyOptionsRequirementStatus.UNKNOWN;
            return status == ConsentStatus.NOT_REQUIRED
                    ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.REQUIRED;
        }

        @Override
        public int getConsentStatus() {
            return preferences.getInt("consent_status", ConsentStatus.UNKNOWN);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            int geography = params.getDebugGeography();
            if (geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED) {
                onFailure.onConsentInfoUpdateFailure(new FormError(FormError.ErrorCode.INTERNET_ERROR, "The consent server can't be reached"));
                return;
            }
            if (getConsentStatus() != ConsentStatus.OBTAINED) {
                setStatus(geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
                        ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED);
            }
            onSuccess.onConsentInfoUpdateSuccess();
        }
    }
}
