package app.widget

import android.widget.RemoteViews
import app.delegate.setColor
import colors.ColorSource
import colors.ScrollState
import graphics.BrushSource
import render.RenderContext

object ColorFilterApplier {
    // A fixed value is passed on as is; any other source is first resolved against the context.
    fun applyColorFilter(state: RenderContext, views: RemoteViews, filter: ColorSource, viewId: Int) {
        // ScrollState passes its raw value through setColor; any other source is resolved with
        // state.context and converted to a color int first.
        when (filter) {
            is ScrollState -> setColor(views, viewId, "setColorFilter", filter.value)
            else -> views.setInt(viewId, "setColorFilter", BrushSource.toColorInt(filter.getColor(state.context)))
        }
    }
}
