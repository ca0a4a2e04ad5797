package effect

import androidx.compose.runtime.DisposableEffectResult
import callback.EffectCallback

/** A disposable effect's end: runs [callback] ([kind] is the merged lambda's number). */
class ActionWrapper(private val callback: EffectCallback, private val kind: Int) : DisposableEffectResult {
    override fun dispose() = callback()
}
