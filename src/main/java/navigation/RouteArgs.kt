package navigation

/** Fills a route's argument: "paywall/{origin}" with origin = "Maps" gives "paywall/Maps". */
object RouteArgs {
    @JvmStatic
    fun fill(route: String, name: String, value: String): String = route.replace("{$name}", value)
}
