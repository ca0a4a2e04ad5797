package x6

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import app.ui.support.AppUtils
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/** App and library helpers that R8 merged under this name. */
object f_2 {
    /** stringResource. */
    @JvmStatic
    fun I(composer: Composer, id: Int): String = AppUtils.getStringResource(composer, id)

    /** Play services maps' BitmapDescriptorFactory.fromBitmap, as the marker helper names it. */
    @JvmStatic
    fun w(bitmap: Bitmap) = BitmapDescriptorFactory.fromBitmap(bitmap)
}
