/*
 * Fills a lazy list in a fixed order: an optional no-results row, an optional favorites header, a
 * titled favorites section, then the address items. The first three depend on whether the query is
 * empty, so typing a search hides the header and the favorites.
 */
package app.favorites.map

import androidx.compose.foundation.lazy.LazyListScope
import app.favorites.header.FavoritesHeaderLambda
import app.favorites.FavoriteItemContent
import app.favorites.IndexAccessLambda
import app.list.ListItemSpec
import map.model.AddressFetchState
import map.model.AddressModel
import map.model.LoadingStatus

internal class LazyListBuilder(
    private val items: List<AddressModel>,
    private val query: String,
    private val selected: AddressFetchState,
    private val showHeader: Boolean,
    private val favorites: List<AddressModel>,
    private val onEmptyClick: () -> Unit,
    private val onItemClick: (AddressModel) -> Unit,
    private val onItemLongClick: (AddressModel) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        // For example, query "cafe" with no items and a finished fetch shows only this row; while
        // selected is LoadingStatus, the row stays hidden.
        if (items.isEmpty() && query.isNotEmpty() && selected != LoadingStatus) {
            lazyScope.item(content = SessionItem.noResultsItem)
        }

        if (query.isEmpty() && showHeader) {
            lazyScope.item(content = FavoritesHeaderLambda(onEmptyClick, 1))
        }

        if (query.isEmpty() && favorites.isNotEmpty()) {
            lazyScope.item(content = SessionItem.favoritesTitleItem)
            // Rows are keyed by model id, and Compose lazy lists need keys that are unique over
            // the whole list, favorites and items together.
            lazyScope.items(
                count = favorites.size,
                key = ListItemSpec(28, { (it as AddressModel).id }, favorites),
                contentType = IndexAccessLambda(1, favorites),
                itemContent = FavoriteItemContent(favorites, onItemClick, onItemLongClick, 1)
            )
        }

        // With an empty query, items appear below the favorites section. Item rows get only
        // onItemClick, not the long-click handler.
        if (items.isNotEmpty()) {
            lazyScope.items(
                count = items.size,
                key = ListItemSpec(29, { (it as AddressModel).id }, items),
                contentType = IndexAccessLambda(2, items),
                itemContent = ItemContentRenderer(0, items, onItemClick)
            )
        }
    }
}
