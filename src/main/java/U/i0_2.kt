/*
 * Forwards painter and vector icons to Material 3's Icon, turning the tint's packed Long back into
 * a Color and replacing the modifier and tint with their defaults as the mask bits say.
 */
package U

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import app.task.call

/** Material 3's Icon, as lowered code calls it; bit 2 of [defaults] leaves the modifier, bit 3 the tint at its default. */
object i0_2 {
    @JvmStatic
    fun a(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            Icon(painter, description, modifier.given(defaults), tint.given(defaults) ?: LocalContentColor.current)
        }

    @JvmStatic
    fun b(image: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            Icon(image, description, modifier.given(defaults), tint.given(defaults) ?: LocalContentColor.current)
        }

    /**
     * Mask 4 is bit 2; a null modifier also becomes the empty Modifier even when that bit is
     * clear.
     */
    private fun Modifier?.given(defaults: Int): Modifier = if (defaults and 4 == 0 && this != null) this else Modifier

    /**
     * Mask 8 is bit 3; null makes the caller read LocalContentColor.current, so defaults 12 resets
     * both the modifier and the tint.
     */
    private fun Long.given(defaults: Int): Color? = if (defaults and 8 == 0) Color(toULong()) else null
}
