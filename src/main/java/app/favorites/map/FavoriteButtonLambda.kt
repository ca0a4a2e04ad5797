/*
 * Holds the favourites button's icon as one shared composable lambda, built when the object is
 * first used.
 */
package app.favorites.map

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.ComposableLambda
import com.zalnorio.fakegps.R

/** The favourites button's icon: the heart, in the theme's primary colour. */
object FavoriteButtonLambda {
    /**
     * Reads the theme's primary colour during composition, so the icon follows theme changes.
     */
    private val icon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.baseline_favorite_24), stringResource(R.string.favorites), tint = MaterialTheme.colorScheme.primary)
    }

    @JvmField
    val content = ComposableLambda(-1355812021, icon, false)
}
