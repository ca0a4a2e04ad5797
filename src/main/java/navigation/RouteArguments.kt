package navigation

/** [RouteArgs.fill] under the name `app.route.NavigationCallbacks` calls it by. */
object RouteArguments {
    @JvmStatic
    fun replaceArgument(route: String, argument: String, value: String) = RouteArgs.fill(route, argument, value)
}
