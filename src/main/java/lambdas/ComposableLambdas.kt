package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import app.task.call

object ComposableLambdas {
    /** Compose's `rememberComposableLambda(key, tracked = true, block)`. */
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda =
        composer.call { rememberComposableLambda(key, true, block) }
}
