package settings

/**
 * The settings screen's clicks that send a fixed value (3 to 5 close the theme, map type and unit
 * sheets without a choice, 7 to 9 open them from the theme, unit and map type rows, 6, 10 and 11
 * navigate to the paywall, the GPS reset and the privacy policy): cases of the merged
 * `app.route.NavigationCallbacks`.
 */
typealias SettingsActions = app.route.NavigationCallbacks
