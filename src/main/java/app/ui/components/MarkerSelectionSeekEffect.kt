package app.ui.components

/** The map the favourites' cluster renderer draws on. */
typealias MarkerSelectionSeekEffect = com.google.android.gms.maps.GoogleMap
