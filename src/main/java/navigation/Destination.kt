package navigation

import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavDestinationImpl

typealias Destination = NavDestination

/** A destination's deep links, which Navigation keeps in the destination's private `impl`. */
@Suppress("UNCHECKED_CAST")
val NavDestination.deepLinks: MutableList<NavDeepLink>
    get() {
        val impl = NavDestination::class.java.getDeclaredField("impl").apply { isAccessible = true }.get(this)
        return (impl as NavDestinationImpl).deepLinks as MutableList<NavDeepLink>
    }
