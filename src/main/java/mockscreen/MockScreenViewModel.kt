package mockscreen

/** The navigation graph's name for the map screen's view model. */
typealias MockScreenViewModel = app.mocklocation.MapViewModel
