/*
 * Hosts the home-screen widget. provideGlance gets the widget state holder through a Hilt entry
 * point, then renders OverlayWidgetScreen from that holder's state and recomposes on each new
 * value. Responsive size mode makes Glance compose the layout once for each declared size.
 * LocalSize tells each pass which size it is drawing, and StateContent passes that size on to the
 * mode header.
 */
package app.ui.panel

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalSize
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.components.Scaffold
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.fillMaxSize
import dagger.hilt.EntryPoints
import widgetstate.WidgetState

class OverlayWidget : GlanceAppWidget() {
    override val sizeMode: SizeMode = SizeMode.Responsive(setOf(SMALL_SIZE, MEDIUM_SIZE, WIDE_SIZE))

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The entry point is resolved from the application context, and the !! throws if that
        // context is null.
        val holder = EntryPoints.get(context.applicationContext!!, WidgetEntryPoint::class.java).widgetStateHolder()
        provideContent {
            // collectAsState with no initial value starts from the holder's current state, so the
            // first frame already draws a real state.
            val state by holder.state.collectAsState()
            OverlayWidgetScreen(context, state)
        }
    }

    @Composable
    fun OverlayWidgetScreen(context: Context, state: WidgetState?) {
        val size = LocalSize.current
        Scaffold(
            modifier = GlanceModifier.fillMaxSize(),
            backgroundColor = GlanceTheme.colors.widgetBackground,
            horizontalPadding = 0.dp
        ) { StateContent(state, context, size).invoke() }
    }

    /** The widget's body under the name its restart lambda (`app.favorites.DispatchLambda`) calls. */
    @Composable
    fun RenderWidget(context: Context, state: WidgetState?) = OverlayWidgetScreen(context, state)

    companion object {
        // Glance composes only these three sizes. WIDE_SIZE's width is also the threshold at which
        // ModeHeaderContent shows the title.
        val SMALL_SIZE = DpSize(100.dp, 100.dp)
        val MEDIUM_SIZE = DpSize(150.dp, 150.dp)
        val WIDE_SIZE = DpSize(250.dp, 100.dp)
    }
}
