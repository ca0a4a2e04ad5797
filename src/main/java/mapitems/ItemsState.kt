package mapitems

/** The favourites' items the cluster renderer shows, as a Compose state. */
typealias ItemsState = androidx.compose.runtime.State<*>
