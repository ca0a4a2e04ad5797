package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google's User Messaging Platform (consent SDK, not served here). Its server can't
 * be reached, so no consent is gathered: the consent information reports that ads can't be
 * requested.
 */
public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = () -> false;

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /** The privacy options form can't be loaded without the consent server: dismissed with an error. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(new FormError(1, "No privacy options form is available"));
    }
}
