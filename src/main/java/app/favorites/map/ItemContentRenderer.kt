/*
 * Renders one row of a lazy list. The AddressModel at the given index is shown as a
 * FavoriteIconItem with a fixed unfilled location icon, and a tap passes that model to onClick.
 */
package app.favorites.map

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.task.call
import app.ui.items.FavoriteIconItem
import com.zalnorio.fakegps.R
import map.model.AddressModel

internal class ItemContentRenderer(
    private val kind: Int,
    private val items: List<AddressModel>,
    private val onClick: (AddressModel) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must be below items.size. The lazy list guarantees this when its count is
        // items.size, as LazyListBuilder sets it.
        val address = items[index]

        FavoriteIconItem(
            icon = R.drawable.bottom_location_unfilled,
            address = address,
            onClick = { onClick(address) }
        )
    }

    /** The erased bridge the lazy list calls, which the Compose compiler leaves out for a class: runs [invoke]. */
    fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        (composer as Composer).call { invoke(scope as LazyItemScope, index as Int) }
}
