/*
 * Draws one tab as a selectable column, with the icon over the title. It is a restartable group:
 * after the body runs, the group's scope is handed a `DelegatingContent` built from the same
 * arguments.
 */
package navitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.task.call
import app.ui.map.ArgInvokerContent
import app.ui.map.DelegatingContent
import app.ui.map.IconContent
import app.ui.map.ModeTitleContent
import navigation.BottomNavItem

object NavItemSection {
    /**
     * One of the map screen's tabs (lowered; it restarts through [DelegatingContent] 0): [item]'s
     * icon, filled while [selected], over its title; a tap hands [item] to [onItemClick].
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun NavItemRow(selected: Boolean, item: BottomNavItem, onItemClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) {
        // The key must stay the same on every pass. The returned composer is the one used inside
        // the group.
        val restart = composer.startRestartGroup(-1040582317)
        restart.call {
            // Padding comes after `selectable`, so the tap area includes it. A tap calls
            // `onItemClick` with `item`.
            Column(
                modifier.selectable(selected, onClick = ArgInvokerContent(onItemClick, item, 0) as () -> Unit).padding(vertical = 12.dp),
                Arrangement.spacedBy(4.dp), Alignment.CenterHorizontally,
            ) {
                (IconContent(selected, item, 0) as @Composable () -> Unit)()
                ((ModeTitleContent(item, 0) as Any) as @Composable () -> Unit)()
            }
        }
        // `endRestartGroup` returns null when the group needs no restart scope, and then nothing
        // is stored.
        restart.endRestartGroup()?.updateScope(DelegatingContent(selected, item, onItemClick, modifier, changed, 0) as (Composer, Int) -> Unit)
    }
}
