package app.delegate

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import com.zalnorio.fakegps.features.common.data.model.Location
import menu.MenuCallback
import menu.MenuModel

// AppCompat's Toolbar and ActionMenuView fields under the shortened names that DelegatingHandler's
// copy of their menu callbacks reads. The fields are not public, so they are read reflectively.

private fun Any.readField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** A MenuBuilder.Callback as the copy calls it. */
private fun MenuBuilder.Callback.asMenuCallback(): MenuCallback {
    val callback = this
    return object : MenuCallback {
        override fun dispatchMenuChanged(menu: MenuModel?) = callback.onMenuModeChange(menu!!)
        override fun onMenuItemSelected(menu: MenuModel?, menuItem: android.view.MenuItem) = callback.onMenuItemSelected(menu!!, menuItem)
    }
}

internal val Toolbar.a: ActionMenuView get() = readField(Toolbar::class.java, "mMenuView") as ActionMenuView
internal val Toolbar.G: MenuHostHelper get() = readField(Toolbar::class.java, "mMenuHostHelper") as MenuHostHelper
internal val Toolbar.O: MenuCallback? get() = (readField(Toolbar::class.java, "mMenuBuilderCallback") as MenuBuilder.Callback?)?.asMenuCallback()
internal val Toolbar.I: Any? get() = readField(Toolbar::class.java, "mOnMenuItemClickListener")
/** The menu view while it has a presenter (whose overflow state it reports), else null. */
internal val ActionMenuView.t: ActionMenuView? get() = if (readField(ActionMenuView::class.java, "mPresenter") != null) this else null
internal val ActionMenuView.v: MenuCallback? get() = (readField(ActionMenuView::class.java, "mMenuBuilderCallback") as MenuBuilder.Callback?)?.asMenuCallback()
internal val ActionMenuView.A: Any? get() = readField(ActionMenuView::class.java, "mOnMenuItemClickListener")

@Suppress("UNCHECKED_CAST")
internal val MenuHostHelper.menuProviders: List<MenuProvider> get() = readField(MenuHostHelper::class.java, "mMenuProviders") as List<MenuProvider>

/** The rounded coordinates under their Java getter names, as the notification code calls them. */
internal fun Location.getRoundLatitude() = roundLatitude
internal fun Location.getRoundLongitude() = roundLongitude
