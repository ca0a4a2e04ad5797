package cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.favorites.ToggleLambda
import app.task.call
import com.google.android.gms.internal.measurement.asBlock
import androidx.compose.ui.Modifier
import app.route2.ListItems
import app.route2.RouteImportContent
import app.route2.RouteRequestDialog
import app.routing.RouteRequest
import app.map.ui.ClickableTitleItem

/** The app's composables that R8 merged under this name. */
object CardItems {
    /** The polyline import's field, its lookup's state and its confirm dialog. */
    @Composable
    @JvmStatic
    fun ListItemsCard(state: ListItems, onEvent: (app.route.RouteSearchEvent) -> Unit, onBack: () -> Unit, modifier: Modifier) =
        RouteImportContent(state, onEvent, onBack, modifier)

    /** A bordered card with a title and its description, a tap runs [onClick] (`app.map.ui.ClickableTitleItem`). */
    @Composable
    @JvmStatic
    fun InfoCard(title: String, description: String, onClick: () -> Unit) = ClickableTitleItem(title, description, onClick)

    /** The confirm dialog of an imported polyline (lowered; it restarts through [ToggleLambda] 1). */
    @JvmStatic
    fun RouteRequestCard(request: RouteRequest, enabled: Boolean, onEvent: Function1<app.route.RouteSearchEvent, Unit>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1269846118)
        restart.call { RouteRequestDialog(request, enabled, onEvent) }
        restart.endRestartGroup()?.updateScope(ToggleLambda(request, enabled, onEvent, changed).asBlock())
    }
}
