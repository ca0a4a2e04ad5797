package app.polyline

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

/** The points of an encoded polyline (Google's polyline algorithm, 5 decimals), by maps-utils. */
fun decodePolyline(encoded: String): List<LatLng> = PolyUtil.decode(encoded)
