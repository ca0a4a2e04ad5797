package toggles

/** The place card's favourite icon (kind 1: filled for a favourite, an outline otherwise) is [app.ui.map.FavoriteIconContent]. */
typealias FavoriteIcon = app.ui.map.FavoriteIconContent
