/*
 * Flips visibleState and then marks dirtyState as dirty on each call. Every variant branch does
 * the same, so two calls restore the original visibility while leaving the flag set to dirty.
 */
package app.dialog

import composition.ObservableState
import constraints.DirtyFlag
import constraints.dirty
import kotlin.Unit
import kotlin.jvm.functions.Function0

class ToggleStateLambda(
    val visibleState: ObservableState<Boolean>,
    val dirtyState: DirtyFlag,
    val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> {
                visibleState.value = !visibleState.value
                dirtyState.dirty = true
            }

            1 -> {
                visibleState.value = !visibleState.value
                dirtyState.dirty = true
            }

            2 -> {
                visibleState.value = !visibleState.value
                dirtyState.dirty = true
            }

            else -> {
                visibleState.value = !visibleState.value
                dirtyState.dirty = true
            }

        }
    }
}
