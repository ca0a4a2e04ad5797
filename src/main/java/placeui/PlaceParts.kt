/*
 * Pieces of the place search UI: a close button whose click passes null to its handler, and a
 * wrapper that hands back the coordinates row's restart lambda.
 */
package placeui

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.location.ui.MapUiHelpers
import com.zalnorio.fakegps.R

/** The search field's leading close button: closes the search with nothing chosen. */
class CloseIcon(private val onClose: Function1<*, *>, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * At run time a composable lambda takes the composer and changed flags, so this cast lets a
     * plain function type call it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

    /**
     * The null stands for no place chosen.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        IconButton({ (onClose as (Any?) -> Any?)(null) }) {
            Icon(painterResource(R.drawable.baseline_close_24), stringResource(R.string.close))
        }
    }
}

/** [MapUiHelpers.CoordinatesRow]'s restart: [app.ui.RangeLambda]. */
@Suppress("UNCHECKED_CAST")
fun CoordinatesRestart(
    latitude: Double, longitude: Double, favorite: Boolean, onClickFavorite: Function0<*>, modifier: Modifier, changed: Int,
) = app.ui.RangeLambda(latitude, longitude, favorite, onClickFavorite, modifier, changed) as (Composer, Int) -> Unit
