package m2

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.updateAll

/** Glance's `updateAll`: refreshes every placed instance of the widget. */
suspend fun GlanceAppWidget.b(context: Context) = updateAll(context)
