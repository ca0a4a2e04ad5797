/*
 * Android view hosting a composable and reporting each descendant invalidation through an optional
 * callback.
 */
package mapcluster

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import app.dispatch.ComposeHostView

class ComposeOverlayView(
    context: Context,
    val content: @Composable () -> Unit
) : ComposeHostView(context, null) {

    var onInvalidate: (() -> Unit)? = null

    @Composable
    override fun Content() {
        content()
    }

    override fun onDescendantInvalidated(child: View, target: View) {
        // The base handling runs first so the invalidation still propagates; a null onInvalidate
        // does nothing.
        super.onDescendantInvalidated(child, target)
        onInvalidate?.invoke()
    }
}
