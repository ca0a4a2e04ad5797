package com.zalnorio.fakegps.features.widget.presentation

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.ui.panel.OverlayWidget

/** The manifest's app-widget provider: the system's widget updates render [OverlayWidget]. */
class LocaShiftWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = OverlayWidget()
}
