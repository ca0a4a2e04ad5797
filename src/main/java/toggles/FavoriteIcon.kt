package toggles

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zalnorio.fakegps.R

/** The favourite button's icon: filled for a favourite, an outline otherwise. */
class FavoriteIcon(private val kind: Int, private val favorite: Boolean) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

    private val content: @Composable () -> Unit = {
        Icon(
            painterResource(if (favorite) R.drawable.baseline_favorite_24 else R.drawable.baseline_favorite_border_24),
            stringResource(R.string.favorite),
        )
    }
}
