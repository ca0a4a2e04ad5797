package ui

import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.task.call

/** Material 3's `IconButton` as lowered Java code calls it; bits 1 to 3 of [defaults] keep the modifier, enabled and colours' defaults. */
object ButtonCompose {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Function2<*, *, *>, composer: Composer,
        changed: Int, defaults: Int,
    ) = composer.call {
        IconButton(
            onClick as () -> Unit, if (defaults and 2 != 0 || modifier == null) Modifier else modifier, defaults and 4 != 0 || enabled,
            if (defaults and 8 != 0 || colors == null) IconButtonDefaults.iconButtonColors() else colors, content = content as @Composable () -> Unit,
        )
    }
}

/** Material 3's `Icon(painter)` as lowered Java code calls it ([IconKt.Icon]). */
object IconCompose {
    @JvmStatic
    fun Icon(painter: androidx.compose.ui.graphics.painter.Painter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        IconKt.Icon(painter, description, modifier, tint, composer, changed, defaults)
}

/** The theme's colours as lowered Java code reads them ([ColorsKt.LocalColors]). */
object ThemeLocals {
    @JvmField
    val LocalColors = ColorsKt.LocalColors
}
