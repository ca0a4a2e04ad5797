package composable

import app.task.call

/** The FAB label's cache names the same composable lambda class. */
class ComposableLambda(key: Int, block: Any, tracked: Boolean) : app.compose.ComposableLambda(key, block, tracked)

/** Compose's `rememberComposableLambda`, as the dialog surface calls it. */
object ComposableLambdaKt {
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: androidx.compose.runtime.Composer) =
        composer.call { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) }
}
