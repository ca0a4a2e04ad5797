package cards

import androidx.compose.runtime.Composable
import app.route2.ListItems
import app.route2.RouteImportScreen

// The app's composables that R8 merged under this name.

/** The polyline import at route_polyline_destination. */
@Composable
fun ListItemsCard(isPremium: Boolean, state: ListItems, onEvent: (app.route.RouteSearchEvent) -> Unit, onBack: () -> Unit) =
    RouteImportScreen(isPremium, state, onEvent, onBack)
