package com.google.android.ump;

/** Stand-in for the consent SDK's form error (not served here). */
public final class FormError {
    private final int errorCode;
    private final String message;

    /**
     * Only two of the consent SDK's codes; INVALID_OPERATION and TIME_OUT are missing.
     */
    public static final class ErrorCode {
        public static final int INTERNAL_ERROR = 1;
        public static final int INTERNET_ERROR = 2;

        private ErrorCode() {}
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
