package mapwidget

/** Play services' map view. */
typealias MapView = com.google.android.gms.maps.MapView
