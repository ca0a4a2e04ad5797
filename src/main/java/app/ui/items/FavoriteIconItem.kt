package app.ui.items

import androidx.compose.runtime.Composable
import app.ui.components.AddressItem
import map.model.AddressModel

/** A search result's row: the place's icon, name and address; a tap picks it. */
@Composable
fun FavoriteIconItem(icon: Int, address: AddressModel, onClick: () -> Unit) = AddressItem(icon, address, onClick) {}
