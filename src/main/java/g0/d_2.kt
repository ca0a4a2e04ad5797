package g0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import app.task.call

/** Compose's composable-lambda helpers under the name R8 gave them. */
object d_2 {
    /** rememberComposableLambda(key, tracked, block). */
    @JvmStatic
    fun e(key: Int, block: Any, composer: Composer): ComposableLambda = composer.call { rememberComposableLambda(key, true, block) }
}
