package com.google.android.ump;

/** Stand-in for the consent SDK's form error (not served here). */
public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
