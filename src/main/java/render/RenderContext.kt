package render

import android.content.Context
import androidx.glance.appwidget.TranslationContext

/**
 * Glance's translation context (the widget's state while its RemoteViews are built), which the
 * library keeps internal: this hands on its context.
 */
class RenderContext internal constructor(internal val translation: TranslationContext) {
    val context: Context get() = translation.context
}
