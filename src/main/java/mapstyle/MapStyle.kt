package mapstyle

import android.content.Context
import com.google.android.gms.maps.model.MapStyleOptions

object MapStyle {
    /** The map's style (the same one the map screen loads). */
    @JvmStatic
    fun load(context: Context): MapStyleOptions? = K6.j.a(context)
}
