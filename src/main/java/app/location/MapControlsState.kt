package app.location

import map.model.UserMockPreferences
import navigation.BottomNavItem

/** The map controls' inputs: the favourites limit (null until known), the last location, the tab, the speeds. */
data class MapControlsState(
    val isFavoritesLimitReached: Boolean? = null,
    val defaultLocation: UserMockPreferences? = null,
    val bottomNavItem: BottomNavItem? = null,
    val isPremiumPlusGlobal: Boolean = false,
    val maxSpeed: MapUiModel = MapUiModel(),
)
