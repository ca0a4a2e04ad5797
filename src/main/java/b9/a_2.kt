package b9

/** android-maps-utils' cluster under the name R8 gave it. */
typealias a_2 = com.google.maps.android.clustering.Cluster<*>
