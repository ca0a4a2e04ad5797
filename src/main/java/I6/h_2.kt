package I6

/** Play services maps' MapView under the name R8 gave it. */
typealias h_2 = com.google.android.gms.maps.MapView
