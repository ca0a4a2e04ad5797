package buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier
import app.task.call
import app.ui.util.AppUtils

/** The app's primary button, `app.ui.util.AppUtils.RoundedButton`, called from lowered code. */
object PrimaryButtons {
    /**
     * The lowered call carries no default mask: its [enabled] and [shape] are the placeholders
     * (`false`, `null`) of the defaults, an enabled button with RoundedButton's own shape.
     */
    @JvmStatic
    fun primaryButton(
        enabled: Boolean, onClick: () -> Unit, shape: Shape?, modifier: Modifier, content: @Composable () -> Unit,
        composer: Composer, changed: Int
    ) = composer.call {
        if (shape == null) {
            AppUtils.RoundedButton(onClick = onClick, modifier = modifier, content = content)
        } else {
            AppUtils.RoundedButton(onClick = onClick, shape = shape, modifier = modifier, content = content)
        }
    }
}
