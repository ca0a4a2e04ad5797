package saver

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.ImeAction
import app.compose.TextFieldDecorator
import app.task.call
import composable.ComposableLambda

object SaveableOps {
    /** `rememberSaveable(*inputs, saver = saver, init = init)`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any>, saver: Saver<*, *>, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any =
        composer.call { rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = init as () -> Any) }

    /**
     * The search field: [text] with [hint] while empty, a leading and a trailing icon, one line, in the first
     * commit's decoration ([TextFieldDecorator]: a bordered row in [shape]); bit 32 of [defaults] keeps the default
     * keyboard options (else [keyboardOptions]).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun searchField(
        text: String, hint: String, onValueChange: Function1<*, *>, leadingIcon: Any, trailingIcon: Any, keyboardOptions: KeyboardOptions?,
        shape: Shape, modifier: Modifier, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        BasicTextField(
            text, onValueChange as (String) -> Unit, modifier, singleLine = true,
            textStyle = LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.onBackground),
            keyboardOptions = keyboardOptions ?: KeyboardOptions(imeAction = ImeAction.Search),
            decorationBox = TextFieldDecorator(
                Modifier, shape as RoundedCornerShape, ComposableLambda(-1890217311, leadingIcon, true), ComposableLambda(-1890217312, trailingIcon, true),
                text, hint,
            ) as @Composable (@Composable () -> Unit) -> Unit,
        )
    }
}
