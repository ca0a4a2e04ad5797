/*
 * Adapts four Material 3 button composables to positional calls that carry a default mask. Each
 * method wraps onClick so its result is dropped, resolves modifier, enabled, shape and colours
 * through the private given helpers, and casts the content to the composable lambda type that
 * button expects.
 */
package U

import g0.asContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.task.call

/**
 * Material 3's buttons as lowered code calls them (R8 dropped the parameters they never pass). A set bit of
 * [defaults] leaves that parameter at its default: 1 the modifier, 2 enabled, 3 the shape (the colours for
 * IconButton), 4 the colours.
 */
@Suppress("UNCHECKED_CAST")
object v1_2 {
    /** Button. */
    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?,
        border: Any?, padding: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        // Shape and colours fall back to Button's defaults both when their mask bit is set and
        // when the value passed is null; colours test mask 16.
        Button(
            { onClick() }, modifier.given(defaults), enabled.given(defaults), shape.given(defaults) ?: ButtonDefaults.shape,
            colors.given(defaults, 16) ?: ButtonDefaults.buttonColors(), content = content.asContent<@Composable RowScope.() -> Unit>(),
        )
    }

    /** IconButton. */
    @JvmStatic
    fun d(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any, composer: Composer,
        changed: Int, defaults: Int,
    ) = composer.call {
        // IconButton takes no shape, so its colours use the helper's default mask 8 rather than
        // 16, and its content has no RowScope.
        IconButton(
            { onClick() }, modifier.given(defaults), enabled.given(defaults),
            colors = colors.given(defaults) ?: IconButtonDefaults.iconButtonColors(), content = content.asContent<@Composable () -> Unit>(),
        )
    }

    /** TextButton. */
    @JvmStatic
    fun h(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, border: Any?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        // Resolved as for Button, with textShape and textButtonColors as the fallbacks.
        TextButton(
            { onClick() }, modifier.given(defaults), enabled.given(defaults), shape.given(defaults) ?: ButtonDefaults.textShape,
            colors.given(defaults, 16) ?: ButtonDefaults.textButtonColors(), content = content.asContent<@Composable RowScope.() -> Unit>(),
        )
    }

    /** OutlinedButton. */
    @JvmStatic
    fun f(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?,
        border: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        // Resolved as for Button, with outlinedShape and outlinedButtonColors as the fallbacks.
        OutlinedButton(
            { onClick() }, modifier.given(defaults), enabled.given(defaults), shape.given(defaults) ?: ButtonDefaults.outlinedShape,
            colors.given(defaults, 16) ?: ButtonDefaults.outlinedButtonColors(), content = content.asContent<@Composable RowScope.() -> Unit>(),
        )
    }

    /**
     * Mask 2 is bit 1; for example defaults 6 sets bits 1 and 2, giving the empty Modifier and
     * enabled true.
     */
    private fun Modifier?.given(defaults: Int): Modifier = if (defaults and 2 == 0 && this != null) this else Modifier

    /**
     * Mask 4 is bit 2; enabled defaults to true, so a button whose bit is set is always enabled.
     */
    private fun Boolean.given(defaults: Int): Boolean = if (defaults and 4 == 0) this else true

    /**
     * A set bit gives null, and the caller's elvis then supplies the library default; the mask is
     * 8 unless one is passed.
     */
    private fun <T> T?.given(defaults: Int, bit: Int = 8): T? = if (defaults and bit == 0) this else null
}
