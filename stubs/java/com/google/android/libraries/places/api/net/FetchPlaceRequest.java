package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import java.util.List;

/** Stand-in for the Places SDK's place request (not served here): a place id, in a session. */
public final class FetchPlaceRequest {
    final String placeId;
    final AutocompleteSessionToken sessionToken;

    private FetchPlaceRequest(Builder builder) {
        placeId = builder.placeId;
        sessionToken = builder.sessionToken;
    }

    /**
     * The fields are ignored: a place here always carries its id and location, where the Places
     * SDK returns just the fields asked for.
     */
    public static Builder builder(String placeId, List<Place.Field> fields) {
        return new Builder(placeId);
    }

    public static final class Builder {
        private final String placeId;
        private AutocompleteSessionToken sessionToken;

        Builder(String placeId) {
            this.placeId = placeId;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public FetchPlaceRequest build() {
            return new FetchPlaceRequest(this);
        }
    }
}
