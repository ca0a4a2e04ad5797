package com.google.firebase.remoteconfig;

/** Stand-in for Remote Config's settings (not served here): the minimum fetch interval. */
public class FirebaseRemoteConfigSettings {
    /**
     * Nothing reads this value, as there is no getMinimumFetchIntervalInSeconds here, unlike the
     * SDK.
     */
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 43200L;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
