package app.geo

/** The builder of the bounds that enclose some points. */
typealias BoundsBuilder = com.google.android.gms.maps.model.LatLngBounds.Builder
