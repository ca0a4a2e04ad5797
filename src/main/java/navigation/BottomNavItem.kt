package navigation

import com.zalnorio.fakegps.R

/**
 * The map screen's bottom tabs, one a mock mode: a point, a circle, the joystick, a route; each
 * with its icon when selected and when not.
 */
sealed class BottomNavItem(@JvmField val selectedIcon: Int, @JvmField val unselectedIcon: Int)

object BottomNavItemMap : BottomNavItem(R.drawable.bottom_location_filled, R.drawable.bottom_location_unfilled)

object CircleMode : BottomNavItem(R.drawable.bottom_circle_filled, R.drawable.bottom_circle_unfilled)

object JoystickMode : BottomNavItem(R.drawable.bottom_joystick_filled, R.drawable.bottom_joystick_unfilled)

object NavigationMode : BottomNavItem(R.drawable.bottom_navigation_filled, R.drawable.bottom_navigation_unfilled)

/** The tab titles' name for the single-point tab. */
typealias MapMode = BottomNavItemMap
