package navigation

/** The map screen's bottom tabs, one a mock mode: a point, a circle, the joystick, a route. */
sealed class BottomNavItem

object BottomNavItemMap : BottomNavItem()

object CircleMode : BottomNavItem()

object JoystickMode : BottomNavItem()

object NavigationMode : BottomNavItem()

/** The tab titles' name for the single-point tab. */
typealias MapMode = BottomNavItemMap
