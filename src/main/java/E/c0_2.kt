package E

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/** Compose's RowScopeInstance, under the name R8 gave it, and its outlined `weight(1f)`. */
object c0_2 {
    @JvmField val a: RowScope = RowScopeInstance

    @JvmStatic
    fun a(scope: RowScope, modifier: Modifier): Modifier = with(scope) { modifier.weight(1f) }
}
