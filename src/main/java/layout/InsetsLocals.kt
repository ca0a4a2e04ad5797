package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.Composer
import app.task.call

/** The window insets of the current view, read through Compose's `WindowInsetsHolder.current()`. */
object InsetsLocals {
    /** The insets a screen pads itself by: the system bars. */
    class Current(@JvmField val insets: WindowInsets)

    @JvmStatic
    fun current(composer: Composer): Current = Current(composer.call { WindowInsetsHolder.current().systemBars })
}
