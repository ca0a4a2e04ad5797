package mapmarkers

/** The map's marker, as MultiAdapter's drag listener names it. */
typealias BillingEvent = com.google.android.gms.maps.model.Marker
