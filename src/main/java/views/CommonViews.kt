package views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.map.ui.RouteEndpointsHeader
import app.map.ui.WrappedContentBox
import app.task.call
import app.ui.map.DelegatingAction
import com.google.android.gms.internal.measurement.asBlock
import g0.asContent
import map.model.RouteModel

/** The names `app.ui.map.DelegatingAction` gives composables of `app/map/ui/CardKt.kt`. */
object CommonViews {
    /** The navigation panel's route: its ends and stops, [RouteEndpointsHeader] (lowered; it restarts through [DelegatingAction] 1). */
    @JvmStatic
    fun routeItem(route: RouteModel?, modifier: Modifier?, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1290874520)
        restart.call { RouteEndpointsHeader(route!!, modifier ?: Modifier) }
        restart.endRestartGroup()?.updateScope(DelegatingAction(route, 0, 1, modifier).asBlock())
    }

    /** A grey rounded box around [content], [WrappedContentBox] (lowered; it restarts through [DelegatingAction]'s last kind). */
    @JvmStatic
    fun container(modifier: Modifier?, content: g0.c_2?, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-716402215)
        restart.call { WrappedContentBox(modifier ?: Modifier, content!!.asContent<@Composable () -> Unit>()) }
        restart.endRestartGroup()?.updateScope(DelegatingAction(modifier, 0, 6, content).asBlock())
    }
}
