package maps

/** Play services maps' bitmap descriptor factory interface (obfuscated `zzk`). */
typealias BitmapDescriptorFactoryDelegate = com.google.android.gms.internal.maps.zzk
