/*
 * Preference update event carrying the bottom navigation item that was clicked.
 */
package app.mocklocation

import navigation.BottomNavItem

data class OnClickBottomNav(val bottomNavItem: BottomNavItem): PreferenceUpdate
