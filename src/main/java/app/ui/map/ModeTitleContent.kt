/*
 * Shows the title of a bottom-navigation mode by mapping the BottomNavItem to a string resource
 * and drawing the resolved text through U.f2_2.b.
 */
package app.ui.map

import app.ui.support.AppUtils
import com.zalnorio.fakegps.R
import navigation.BottomNavItem
import navigation.CircleMode
import navigation.JoystickMode
import navigation.MapMode
import navigation.NavigationMode

class ModeTitleContent(val name: BottomNavItem, val variant: Int) : Function2<Y.m_2, Int, Unit> {
    override fun invoke(composer: Y.m_2, p1: Int) {
        // The same skip check as the other composable bodies: if the low two bits of p1 equal 2
        // and z() returns true, only P() runs.
        if ((p1 and 3) == 2 && (composer as Y.q_2).z()) {
            composer.P()
        } else {
            // Only these four modes are mapped. Any other BottomNavItem throws
            // NoWhenBranchMatchedException, so a new mode needs its own branch here.
            val typeName = when (this.name) {
                CircleMode -> R.string.bottom_nav_circle
                MapMode -> R.string.bottom_nav_single_point
                JoystickMode -> R.string.bottom_nav_joystick
                NavigationMode -> R.string.bottom_nav_navigation
                else -> throw NoWhenBranchMatchedException()
            }

            U.f2_2.b(
                AppUtils.getStringResource(
                    composer,
                    typeName
                ), androidx.compose.foundation.a_2.c(k0.m_2.a, 63), 0L, 0L,
                null, null, 0L, null, null, 0L, 0, false,
                1, 0, null, composer, 48, 3072, 122876
            )
        }
    }
}
