package app.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.compose.ContentLambda
import app.task.call
import composable.ComposableLambda

/** The app's dialog: a surface over the screen ([ContentLambda] 1) holding [content] in its column (kind 0). */
@Suppress("UNCHECKED_CAST")
@Composable
fun DialogStandard(onDismissRequest: () -> Unit, properties: DialogProperties?, content: @Composable ColumnScope.() -> Unit) {
    Dialog(onDismissRequest, properties ?: DialogProperties(), ContentLambda(ComposableLambda(-1723018539, ColumnContent(content), true), 1) as @Composable () -> Unit)
}

/** [content] as the column's three-argument block (a composable lambda itself would be cast by its first arity, two). */
private class ColumnContent(private val content: @Composable ColumnScope.() -> Unit) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).call { (scope as ColumnScope).content() }
}
