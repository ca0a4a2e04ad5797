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
typealias TypographyLocals = TypographyLocal

/** A dialog title's style. */
val ui.Typography.titleStyle get() = titleLarge

/** Material 3's lowered `Text` (`U.f2_2.b`), as the fetch-location dialog calls it. */
object TextComponents {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, letterSpacing: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?,
        textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: androidx.compose.ui.text.TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = U.f2_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
        minLines, style, composer, changed, changed1, defaults,
    )
}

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
