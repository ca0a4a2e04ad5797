package tasks

import menu.MenuEntry
import menu.MenuModel
import menu.PopupInfo

/**
 * The runnable a cascading menu posts when an item is hovered: it closes the menu shown after the
 * hovered one ([next]) and opens the item's submenu. [owner] and [kind] name the posting callback.
 */
class MultiRunnable(
    private val owner: Any?,
    private val next: Any?,
    private val item: Any?,
    private val menu: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        (next as PopupInfo?)?.menu?.close(false)
        val entry = item as MenuEntry? ?: return
        if (entry.isEnabled && entry.hasSubMenu()) (menu as MenuModel).performItemAction(entry, 0)
    }
}
