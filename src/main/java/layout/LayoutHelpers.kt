package layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.task.call

object LayoutHelpers {
    /** A screen pads its top and sides by the insets; its list ends with a bottom spacer. */
    val INSETS_SIDES: WindowInsetsSides = WindowInsetsSides.Top + WindowInsetsSides.Horizontal

    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = composer.call { Spacer(modifier) }

    /** Room for the navigation bar under a list's last row. */
    @JvmStatic
    fun bottomInsetsSpace(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
