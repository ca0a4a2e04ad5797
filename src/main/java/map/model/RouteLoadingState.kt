package map.model

/** The last route is being read. */
object RouteLoadingState : MockConfig
