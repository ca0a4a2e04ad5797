package app.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.components.AddressItem
import map.model.AddressModel

/** [AddressItem] under the name its restart ([app.ui.ComposeWrapper]) calls: [content] ends the row (nothing by default). */
@Composable
fun AddressSection(iconRes: Int, item: AddressModel, onClick: () -> Unit, content: @Composable RowScope.() -> Unit = {}) =
    AddressItem(iconRes, item, onClick, content)
