package app.favorites.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.task.call
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnorio.fakegps.R

/** The search list's first row while nothing is typed: the favourites, which a tap opens ([onClick]). */
class FavoritesHeaderLambda(private val onClick: () -> Unit, private val kind: Int) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.baseline_favorite_24), null, Modifier.size(24.dp))
            Text(stringResource(R.string.favorites), Modifier.padding(start = 12.dp), style = MaterialTheme.typography.bodyLarge)
        }
    }

    /** The erased bridge the lazy list calls, which the Compose compiler leaves out for a class: runs [invoke]. */
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).call { invoke(scope as LazyItemScope) }
}
