package com.google.android.libraries.places.api.model;

import android.text.style.CharacterStyle;

/** Stand-in for the Places SDK's prediction (not served here): a place id, its name and its full address. */
public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String fullText;

    public AutocompletePrediction(String placeId, String primaryText, String fullText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public CharSequence getPrimaryText(CharacterStyle style) {
        return primaryText;
    }

    public CharSequence getFullText(CharacterStyle style) {
        return fullText;
    }
}
