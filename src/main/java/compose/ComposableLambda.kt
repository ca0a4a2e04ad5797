package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** Compose's ComposableLambdaImpl (key, block, tracked) as content for a ComposeView. */
fun ComposableLambda(key: Int, block: Any, tracked: Boolean): @Composable () -> Unit {
    val lambda = g0.c_2(key, block, tracked)
    return { lambda(currentComposer, 0) }
}
