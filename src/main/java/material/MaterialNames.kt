package material

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.task.call

/** Material 3's colour scheme and typography, and their locals, under the names MapUiHelpers uses. */
typealias Palette = ColorScheme
typealias Palettes = ColorSchemeLocal
typealias TypeScale = ui.Typography
typealias TypeScales = TypographyLocal

object Icons {
    /** Material 3's `Icon(painter)`; bit 8 of [defaults] keeps the content colour as the tint. */
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            Icon(painter, contentDescription, modifier ?: Modifier, if (defaults and 8 != 0) LocalContentColor.current else tint)
        }
}

object Buttons {
    /** Material 3's `IconButton(onClick, modifier, enabled) { content }`; a set bit of [defaults] keeps that parameter's default. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun iconButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        IconButton(
            onClick as () -> Unit, if (defaults and 2 != 0 || modifier == null) Modifier else modifier, defaults and 4 != 0 || enabled,
            content = content as @Composable () -> Unit,
        )
    }
}
