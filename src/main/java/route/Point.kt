package route

/** One point of a route to drive; a speedNextMps above 0 sets the speed (m/s) up to the next point. */
data class Point(val lat: Double, val lng: Double, val speedNextMps: Float = 0f)
