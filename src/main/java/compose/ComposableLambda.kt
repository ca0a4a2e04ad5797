package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * Compose's ComposableLambdaImpl (key, block, tracked) as content for a ComposeView. A class that
 * implements a composable function type gets its invoke(Composer, int) without the erased
 * Function2 bridge from this compiler, so the block is called by that method.
 */
fun ComposableLambda(key: Int, block: Any, tracked: Boolean): @Composable () -> Unit {
    val invoke = block.javaClass.getMethod("invoke", Composer::class.java, Int::class.javaPrimitiveType)
    val body: (Composer, Int) -> Unit = { composer, changed -> invoke.invoke(block, composer, changed) }
    val lambda = g0.c_2(key, body, tracked)
    return { lambda(currentComposer, 0) }
}
