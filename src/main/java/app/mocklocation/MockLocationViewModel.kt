package app.mocklocation

/** The graph's and the jobs' name for the map screen's view model. */
typealias MockLocationViewModel = MapViewModel
