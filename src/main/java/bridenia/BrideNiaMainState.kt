/*
 * Immutable screen state carrying the route summaries to list; it starts empty.
 */
package bridenia

import app.route.RouteSummary

data class BrideNiaMainState(
    val allRoutes: List<RouteSummary> = emptyList()
)
