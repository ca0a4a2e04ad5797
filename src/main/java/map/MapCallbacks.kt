package map

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.gps.reset.ResetGpsResult

/** The app's composables that R8 merged under this name. */
object MapCallbacks {
    /** The reset's result: the location read after it, or that none could be read ([ResetGpsResult]). */
    @Composable
    @JvmStatic
    fun locationContent(location: Location?, onEvent: (Any?) -> Unit, onDone: () -> Unit, modifier: Modifier) =
        ResetGpsResult(location, onEvent, onDone, modifier)
}
