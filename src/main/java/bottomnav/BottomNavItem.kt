package bottomnav

/** The mode builder's names for the map screen's tabs (navigation.BottomNavItem). */
typealias BottomNavItem = navigation.BottomNavItem
typealias BottomNavItemMap = navigation.BottomNavItemMap
typealias CircleMode = navigation.CircleMode
typealias JoystickMode = navigation.JoystickMode
typealias NavigationMode = navigation.NavigationMode
