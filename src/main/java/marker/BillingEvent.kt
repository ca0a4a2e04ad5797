package marker

/** The map's marker, as the merged lambdas name it. */
typealias BillingEvent = com.google.android.gms.maps.model.Marker
