package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.dialog.ConstrainedLayoutBlock
import app.map.restartable
import app.ui.ComposeWrapper
import map.model.AddressModel

/**
 * An address's row: its icon, its name over its address (a tap picks it), and [trailing] at the end. It restarts
 * through [ComposeWrapper], which calls it `app.address.AddressSection`.
 */
@Composable
fun AddressItem(iconRes: Int, item: AddressModel, onClick: () -> Unit, trailing: @Composable RowScope.() -> Unit) =
    restartable(ComposeWrapper(iconRes, item, onClick, trailing.erased(), 0, 0)) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            ConstraintLayout(Modifier.weight(1f).padding(start = 16.dp, top = 8.dp)) {
                val (icon, texts) = createRefs()
                Icon(painterResource(iconRes), null, Modifier.size(24.dp).constrainAs(icon) {})
                // Beside the icon, 12 past its end, down to 16 above the row's bottom.
                Column(Modifier.constrainAs(texts) { ConstrainedLayoutBlock(icon, 9).invoke(this) }) {
                    Text(item.displayName, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
                    Text(
                        item.formattedAddress, maxLines = 1, overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            trailing()
        }
    }

/** A composable lambda as the plain `Function3` that Java takes (a Kotlin cast to a function type would check its arity, 2 for a composable lambda). */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.erased(): T = this as T
