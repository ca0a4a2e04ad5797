package I2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/** Navigation's back stack entry, with its destination and the destination's navigator name. */
typealias h_2 = NavBackStackEntry

val NavBackStackEntry.b: NavDestination get() = destination
val NavDestination.a_4: String get() = navigatorName
