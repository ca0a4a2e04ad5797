package app.mapmode

/** The state combiner's names for the map screen's tabs (navigation.BottomNavItem). */
typealias BottomNavItemMap = navigation.BottomNavItemMap
typealias CircleMode = navigation.CircleMode
typealias JoystickMode = navigation.JoystickMode
typealias ClickMode = navigation.NavigationMode
