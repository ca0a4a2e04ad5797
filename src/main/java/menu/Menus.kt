package menu

import android.os.Handler

// AppCompat's menu types under the names DelegatingHandler's copy of its menu callbacks uses.

typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
typealias MenuEntry = android.view.MenuItem

/** MenuBuilder.Callback, as the copy calls it. */
interface MenuCallback {
    fun dispatchMenuChanged(menu: MenuModel?)
    fun onMenuItemSelected(menu: MenuModel?, menuItem: android.view.MenuItem): Boolean
}

/**
 * AppCompat's CascadingMenuPopup (package-private there) as the copy reads it: the handler that
 * delays submenu changes and the menus shown, outermost first.
 */
class CascadingPopup(val handler: Handler) {
    val showingMenus = ArrayList<PopupInfo>()
}

/** One shown menu of a [CascadingPopup]. */
class PopupInfo(val menu: MenuModel)
