package route

/** The navigation tab's route states (map.model.MockConfig): none, loading, chosen, travelled. */
typealias RouteUiState = map.model.MockConfig
typealias RouteEmpty = map.model.NoRouteState
typealias RouteLoading = map.model.RouteLoadingState
typealias RouteSelected = map.model.RouteState
typealias RouteRunning = map.model.CurrentActiveRouteState
