package navigation

/** Fills a navigation route's argument: ("paywall/{origin}", "origin", "Settings") gives "paywall/Settings". */
object RouteArguments {
    @JvmStatic
    fun replaceArgument(route: String, argument: String, value: String) = route.replace("{$argument}", value)
}
