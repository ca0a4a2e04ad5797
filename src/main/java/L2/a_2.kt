/*
 * Applies ColumnScope's horizontal align to a modifier by borrowing ColumnScopeInstance, so no
 * column receiver is needed.
 */
package L2

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** ColumnScope's `align`, R8-outlined. */
object a_2 {
    @JvmStatic
    fun j(alignment: Alignment.Horizontal, modifier: Modifier): Modifier = with(ColumnScopeInstance) { modifier.align(alignment) }
}
