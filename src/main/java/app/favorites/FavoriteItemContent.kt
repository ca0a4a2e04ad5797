/*
 * Draws one lazy-list row per index, and kind selects the row type: 0 favorites, 1 history
 * addresses, anything else routes. The list calls it with an item scope and an index. invoke
 * switches into that scope and renderItem casts the item and the callback for the chosen kind. The
 * four-argument invoke casts its untyped arguments and calls Composer.call around the typed
 * invoke.
 */
package app.favorites

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.task.call
import androidx.compose.ui.res.painterResource
import app.ui.components.AddressItem
import app.ui.favorites.FavoriteRow
import com.zalnorio.fakegps.R
import com.google.android.gms.internal.measurement.C1_2
import map.model.AddressModel
import map.model.FavoriteModel
import map.model.RouteSmallModel

/** Row content for the indexed lazy lists of favorites, history addresses and routes. */
internal class FavoriteItemContent(
    private val items: List<*>,
    private val onClick: (Any?) -> Unit,
    // A one-argument callback for favorites and addresses, a no-argument one for routes.
    private val onAction: Function<Unit>,
    private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {

    /** The row of the item at [index]. */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) = with(scope) { renderItem(index) }

    /**
     * The index must lie inside items, or the list lookup throws. The element type and the arity
     * of onAction must match kind, or a cast fails.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        when (kind) {
            0 -> {
                val favorite = items[index] as FavoriteModel
                val action = onAction as (Any?) -> Unit
                // Tapping the row passes the favorite to onClick. The action button passes the
                // same favorite to onAction.
                FavoriteRow(
                    title = favorite.displayName,
                    onClick = { onClick(favorite) },
                    onActionClick = { action(favorite) },
                )
            }
            1 -> {
                val address = items[index] as AddressModel
                val action = onAction as (Any?) -> Unit
                AddressItem(
                    iconRes = R.drawable.baseline_history_24,
                    item = address,
                    onClick = { onClick(address) },
                ) {
                    // The heart button sends the address to onAction, separately from the tap on
                    // the row itself.
                    IconButton(onClick = { action(address) }) {
                        Icon(
                            painter = painterResource(R.drawable.baseline_favorite_24),
                            contentDescription = null,
                        )
                    }
                }
            }
            else -> {
                val route = items[index] as RouteSmallModel
                // The route callback takes no argument, so the route itself reaches the caller
                // only through onClick, which runs first.
                val action = onAction as () -> Unit
                C1_2.h(route, {
                    onClick(route)
                    action()
                })
            }
        }
    }

    /** The erased bridge the lazy list calls, which the Compose compiler leaves out for a class: runs [invoke]. */
    fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        (composer as Composer).call { invoke(scope as LazyItemScope, index as Int) }
}
