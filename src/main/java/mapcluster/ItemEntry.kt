/*
 * Map entry wrapping one favorite item, printed as Item(...).
 */
package mapcluster

import app.favorites.map.FavoriteClusterItem

data class ItemEntry(
    val item: FavoriteClusterItem
) : MapEntry() {
    override fun toString() = "Item(item=$item)"
}
