package material

import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.task.call

/** Material 3's `ExtendedFloatingActionButton(text, icon, onClick, ...)` called from lowered code. */
object ActionButtons {
    @JvmStatic
    fun extendedActionButton(
        text: @Composable () -> Unit, icon: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier?, expanded: Boolean,
        shape: Any?, containerColor: Long, contentColor: Long, elevation: Any?, interactionSource: Any?, composer: Composer,
        changed: Int, defaults: Int
    ) = composer.call {
        ExtendedFloatingActionButton(
            text, icon, onClick,
            modifier = if (defaults and 8 != 0 || modifier == null) Modifier else modifier,
            expanded = if (defaults and 16 != 0) true else expanded,
        )
    }
}
