package saver

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.ImeAction
import app.task.call

object SaveableOps {
    /** `rememberSaveable(*inputs, saver = saver, init = init)`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any>, saver: Saver<*, *>, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any =
        composer.call { rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = init as () -> Any) }

    /**
     * The search field: [text] with [hint] while empty, a leading and a trailing icon, one line;
     * bit 32 of [defaults] keeps the default keyboard options (else [keyboardOptions]).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun searchField(
        text: String, hint: String, onValueChange: Function1<*, *>, leadingIcon: Any, trailingIcon: Any, keyboardOptions: KeyboardOptions?,
        shape: Shape, modifier: Modifier, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        TextField(
            text, onValueChange as (String) -> Unit, modifier, placeholder = { Text(hint) }, leadingIcon = leadingIcon as @Composable () -> Unit,
            trailingIcon = trailingIcon as @Composable () -> Unit, singleLine = true, shape = shape,
            keyboardOptions = keyboardOptions ?: KeyboardOptions(imeAction = ImeAction.Search),
        )
    }
}
