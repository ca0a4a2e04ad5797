package app.effects

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import app.callback.EffectCallback
import app.task.call
import app.ui.MultiLambda
import com.google.android.gms.internal.measurement.asBlock

/** The app's map effects that R8 merged under this name. */
object MapCallbacks {
    /**
     * An effect over [keys] that runs [callback] when they change or it leaves the composition
     * (lowered; it restarts through [MultiLambda] 4): written from its parameters alone; no screen runs it.
     */
    @JvmStatic
    fun MapEffects(keys: List<*>, callback: EffectCallback, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1092581647)
        restart.call { DisposableEffect(*keys.toTypedArray()) { onDispose { callback.onDispose() } } }
        restart.endRestartGroup()?.updateScope(MultiLambda(keys, changed, 4, callback).asBlock())
    }
}
