package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.ServerPlacesClient;

/**
 * Stand-in for the Places SDK (only versions needing Kotlin 2.4 are served): its client looks
 * places up on the app's geocoding server (the local server under stubs/ in tests and the start).
 */
public final class Places {
    private Places() {}

    public static PlacesClient createClient(Context context) {
        return new ServerPlacesClient();
    }
}
