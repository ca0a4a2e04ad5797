/*
 * Builds the favourites list. A header holds the title and the show-on-map switch. Below it comes
 * either an empty placeholder or one FavoriteRow per favourite, and the premium button ends the
 * list. The column scrolls by itself only in the sheet. Each row's callbacks capture their
 * favourite, so callers receive the FavoriteModel itself as Any?. The slot contents come from
 * IconLambdas, cast to the receiver type each slot expects.
 */
package app.ui.favorites

import g0.asContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.favorites.IconLambdas
import app.favorites.DispatchLambda
import app.map.restartable
import com.zalnorio.fakegps.R
import map.model.FavoriteModel

/**
 * A favourite's row: its name (a tap picks it) and the delete button ([onActionClick]); it restarts
 * through [DispatchLambda] 0, which calls it `BaseValueEncoder.FavoriteRow`.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FavoriteRow(title: String, onClick: () -> Unit, onActionClick: () -> Unit) = restartable(DispatchLambda(title, onClick, onActionClick as Any, 0, 0)) {
    // The whole row is clickable, so a tap anywhere but the icon button picks the favourite.
    // Padding is set only at the start.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title the width the button leaves. Long names end in an ellipsis on
        // one line, so the button stays visible.
        Text(title, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
        // The icon button handles its own clicks, so pressing it calls onActionClick rather than
        // the row's onClick.
        IconButton(onActionClick, content = IconLambdas.closeLambda.asContent<@Composable () -> Unit>())
    }
}

/**
 * The favourites: whether they show on the map ([showOnMap], switched through [onShowOnMapChange]), the
 * list (a tap picks one, its button asks to delete it), or a line saying there are none, and the premium
 * offer ([onPremium]).
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun FavoritesList(
    favorites: List<FavoriteModel>, inSheet: Boolean, showOnMap: Boolean, onSelect: (Any?) -> Unit, onPremium: () -> Unit,
    onShowOnMapChange: (Any?) -> Unit, onDelete: (Any?) -> Unit,
) = Column(Modifier.fillMaxWidth().then(if (inSheet) Modifier.verticalScroll(rememberScrollState()) else Modifier)) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(R.string.favorites), Modifier.weight(1f), fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        Text(stringResource(R.string.favorites_show_on_map), Modifier.padding(end = 8.dp), style = MaterialTheme.typography.bodySmall)
        // The switch is controlled: it shows showOnMap and only reports a new value. It moves once
        // the caller passes a changed showOnMap.
        Switch(showOnMap, { onShowOnMapChange(it) })
    }
    // The placeholder appears only when the list is empty, and the forEach below then draws
    // nothing, so the two never show together.
    if (favorites.isEmpty()) IconLambdas.deleteLambda.asContent<@Composable ColumnScope.() -> Unit>()(this)
    // Each favourite gets its own row, and both lambdas pass that favourite rather than its index.
    favorites.forEach { favorite -> FavoriteRow(favorite.displayName, { onSelect(favorite) }, { onDelete(favorite) }) }
    // align is ColumnScope's, so the button sits at the column's end edge.
    TextButton(onPremium, Modifier.align(Alignment.End).padding(8.dp), content = IconLambdas.cancelLambda.asContent<@Composable RowScope.() -> Unit>())
}
