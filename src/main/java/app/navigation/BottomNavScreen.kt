package app.navigation

import navigation.BottomNavItem
import navigation.BottomNavItemMap
import navigation.CircleMode
import navigation.JoystickMode
import navigation.NavigationMode

/** The map screen's tabs as the service-active dialog names them. */
enum class BottomNavScreen { SinglePoint, Circle, Joystick, Navigation }

/** The dialog's name for a tab. */
val BottomNavItem.screen: BottomNavScreen
    get() = when (this) {
        BottomNavItemMap -> BottomNavScreen.SinglePoint
        CircleMode -> BottomNavScreen.Circle
        JoystickMode -> BottomNavScreen.Joystick
        NavigationMode -> BottomNavScreen.Navigation
    }
