package com.google.android.ump;

/** Stand-in for the consent SDK's consent state (not served here). */
public interface ConsentInformation {
    boolean canRequestAds();
}
