/*
 * Exposes activity-compose's `BackHandler` as a static call inside `composer.call`, casting the
 * raw Function0.
 */
package navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import app.task.call

object Back {
    /** activity-compose's `BackHandler(onBack = ...)`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun handler(onBack: Function0<*>, composer: Composer, changed: Int) = composer.call { BackHandler(onBack = onBack as () -> Unit) }
}
