package androidx.fragment.app

import android.view.Menu

/** FragmentManager's menu provider: [a] forwards the menu's preparation to the fragments. */
class U_2(@JvmField val a: MenuPreparer)

fun interface MenuPreparer {
    fun s(menu: Menu?)
}
