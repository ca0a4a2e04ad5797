package maps

/** Play services maps' binder proxy of the bitmap descriptor factory (obfuscated `zzi`). */
typealias BitmapDescriptorFactoryProxy = com.google.android.gms.internal.maps.zzi
