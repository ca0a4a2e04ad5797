package com.google.android.ump;

/** Stand-in for the consent SDK's form (not served here): its dismissal callback. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
