package bridenia

/** A saved route was picked: it becomes the last route (event dispatcher kind 7). */
data class LocationEvent(val key: Long)

/** The kinds of route editing that the itinerary home offers. */
object BrideNiaContentType {
    const val CLASSIC_ROUTE_EDITING = 0
    const val POLYLINE_ROUTE_EDITING = 1
}
