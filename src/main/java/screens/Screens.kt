package screens

/** A destination of the navigation graph: its route, the name analytics logs for it, and whether its content runs under the status bar (light icons). */
data class Screen(val route: String, val screenName: String, val themeFlag: Boolean)

/** Every destination of the navigation graph. */
val allScreens = listOf(
    Screen("single_point", "Map", true),
    Screen("onboarding", "Onboarding", false),
    Screen("privacy_policy", "Privacy policy", false),
    Screen("paywall/{origin}", "Paywall", false),
    Screen("settings", "Settings", false),
    Screen("reset_gps", "Reset GPS", false),
    Screen("route_main_destination", "Route", false),
    Screen("route_polyline_destination", "Route polyline", false),
    Screen("route_classic_destination", "Route classic", false),
)
