/*
 * Drives frames for a MapUiState without end. Each pass hands withFrame a new
 * AnimationFrameAction, and all of them share one FloatRef scale that starts at 1.
 */
package animation

import app.task.MutableState
import app.task.MutableStateHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class AnimationLoop(
    private val stateHolder: MutableState<MutableStateHolder?>,
    private val animation: MapUiState
) {

    suspend fun run(scope: CoroutineScope) {
        val progress = Ref.FloatRef().apply { element = 1.0f }

        var lastCheckTime = AnimationFrameAction(stateHolder, animation, progress, scope)
        withFrame(lastCheckTime)

        while (true) {
            // A zero scale, recorded by the previous frame, pauses the loop until boundFlow emits
            // a value above zero.
            if (progress.element == 0.0f) {
                // wait until the time scale becomes positive again
                val sharedScheduleFlow = scope.boundFlow()
                sharedScheduleFlow.first { PositiveFloatPredicate(it).test() }
            }

            lastCheckTime = AnimationFrameAction(stateHolder, animation, progress, scope)
            withFrame(lastCheckTime)
        }
    }
}
