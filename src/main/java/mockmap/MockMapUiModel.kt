package mockmap

/** The map's name for what it draws for the selected tab. */
typealias MockMapUiModel = mapui.MapUiModel
