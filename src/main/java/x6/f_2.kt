package x6

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import app.ui.support.AppUtils
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import g0.asContent

/** App and library helpers that R8 merged under this name. */
object f_2 {
    /** stringResource. */
    @JvmStatic
    fun I(composer: Composer, id: Int): String = AppUtils.getStringResource(composer, id)

    /** Play services maps' BitmapDescriptorFactory.fromBitmap, as the marker helper names it. */
    @JvmStatic
    fun w(bitmap: Bitmap) = BitmapDescriptorFactory.fromBitmap(bitmap)

    /**
     * navigation-compose's composable(route): [content] is a lowered composable lambda of the
     * destination's back-stack entry.
     */
    @JvmStatic
    fun q(builder: NavGraphBuilder, route: String, content: Any) {
        val body = content.asContent<(Any?, Any?, Any?) -> Any?>()
        builder.composable(route) { entry -> body(entry, currentComposer, 0) }
    }
}
