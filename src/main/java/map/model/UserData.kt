/*
 * One snapshot of user settings: premium status, onboarding progress, theme, map display options
 * and unit system.
 */
package map.model

data class UserData(
    val isPremium: Boolean,
    val isFirstOpen: Boolean,
    val isFirstMockLocation: Boolean,
    val isFinishedOnBoarding: Boolean,
    val appTheme: AppTheme,
    val showFavoritesOnMap: Boolean,
    val showMapsInSatelliteMode: Boolean,
    val isImperialUnit: Boolean
)
