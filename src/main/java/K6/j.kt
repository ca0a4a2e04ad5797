package K6

import android.content.Context
import com.google.android.gms.maps.model.MapStyleOptions

/** The map's style; no style file ships, so the map keeps Google's default style. */
object j {
    @JvmStatic
    fun a(context: Context): MapStyleOptions? = null
}

/** Play services maps' bitmap descriptor as the marker helper names it. */
typealias b_2 = com.google.android.gms.maps.model.BitmapDescriptor

/** Play services maps' map and marker under the names R8 gave them. */
typealias e_2 = com.google.android.gms.maps.GoogleMap
typealias k = com.google.android.gms.maps.model.Marker
