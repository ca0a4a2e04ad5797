package widget

import menu.MenuEntry
import menu.MenuModel

/** AppCompat's MenuItemHoverListener, as DelegatingHandler's copy names its two calls. */
interface ItemHoverListener {
    fun scheduleDismiss(menu: MenuModel?, item: MenuEntry?)
    fun cancelDismiss(menu: MenuModel?, item: MenuEntry?)
}
