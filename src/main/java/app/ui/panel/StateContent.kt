/*
 * Chooses the widget body for each WidgetState. EmptyState draws nothing, and InitialState or a
 * state not yet known (null) draws a centred spinner. The premium and permission cases draw
 * clickable banners, and a ReadyState draws the toggle row. Every branch fills the whole widget.
 * The ready row also receives the layout size, so the header can decide whether a title fits.
 */
package app.ui.panel

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import widgetstate.EmptyState
import widgetstate.InitialState
import widgetstate.PermissionRequiredState
import widgetstate.PremiumRequiredState
import widgetstate.ReadyState
import widgetstate.WidgetState

class StateContent(val state: WidgetState?, val context: Context, val size: DpSize) {
    @Composable
    fun invoke() {
        when (state) {
            EmptyState -> {}
            InitialState -> Box(
                modifier = GlanceModifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) { CircularProgressIndicator() }
            // The premium banner's action passes, through l2.d_2, the paywall route template with
            // its origin placeholder text replaced by Widget.
            PremiumRequiredState -> Column(
                modifier = GlanceModifier.fillMaxSize().clickable(
                    l2.g_2(actionParametersOf(l2.d_2("paywall/{origin}".replace("origin", "Widget"))))
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally
            ) { BannerContent.PREMIUM.invoke(this) }
            // The permission banner's action is built from an empty parameter set.
            PermissionRequiredState -> Column(
                modifier = GlanceModifier.fillMaxSize().clickable(l2.g_2(actionParametersOf())),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally
            ) { BannerContent.LOCKED.invoke(this) }
            is ReadyState -> Row(
                modifier = GlanceModifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) { ToggleRowContent(state, context, size).invoke(this) }
            // null comes from OverlayWidgetScreen's nullable parameter and is drawn the same way
            // as InitialState.
            null -> Box(
                modifier = GlanceModifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) { CircularProgressIndicator() }
        }
    }
}
