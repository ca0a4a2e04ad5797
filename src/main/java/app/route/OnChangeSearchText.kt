/*
 * Route event carrying the search field's new text.
 */
package app.route

data class OnChangeSearchText(
    val text: String,
) : RouteEvent
