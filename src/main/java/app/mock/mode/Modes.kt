package app.mock.mode

// The dispatcher's names for the tabs, in the order of the mock types they stand for
// (SinglePoint, Circle, Joystick, Navigation).
typealias SingleLocationMode = navigation.BottomNavItemMap
typealias JoystickMode = navigation.CircleMode
typealias RouteMode = navigation.JoystickMode
typealias MultiStopMode = navigation.NavigationMode
