package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the Places SDK's place (not served here): its id and location. */
public final class Place {
    public enum Field { ID, LOCATION }

    private final String id;
    private final LatLng location;

    public Place(String id, LatLng location) {
        this.id = id;
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public LatLng getLocation() {
        return location;
    }
}
