package app.location

/** The map view model's names for the map screen's tabs (navigation.BottomNavItem). */
typealias MockLocationState = navigation.BottomNavItem
typealias MockLocationStateSinglePoint = navigation.BottomNavItemMap
typealias MockLocationStateCircle = navigation.CircleMode
typealias MockLocationStateJoystick = navigation.JoystickMode
typealias MockLocationStateNavigation = navigation.NavigationMode
typealias MapUiModel = mapui.MapUiModel
