/*
 * Advances each entry of a MapUiState by one frame when called with a frame time. The shared
 * FloatRef keeps the scale last read from toFrameFraction. When that scale changes, or no start
 * time is set, every entry restarts. A zero scale snaps entries to their targets; otherwise each
 * unfinished entry samples its spec at the scaled elapsed time.
 */
package animation

import app.task.MutableState
import app.task.MutableStateHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class AnimationFrameAction(
    private val speedState: MutableState<MutableStateHolder?>,
    private val animationState: MapUiState,
    private val progress: Ref.FloatRef,
    private val scope: CoroutineScope
) : (Long) -> Unit {

    override fun invoke(requestedSpeed: Long) {
        // When the holder has a value, it replaces the frame time passed in as the play time.
        val playTimeMillis = speedState.value?.let { (it.value as Number).toLong() } ?: requestedSpeed
        val animationsState = animationState

        val map = animationsState

        if (map.startTime == Long.MIN_VALUE || progress.element != scope.coroutineContext.toFrameFraction()) {
            map.startTime = requestedSpeed
            for (entry in map.list) {
                entry.reset = true
            }
            progress.element = scope.coroutineContext.toFrameFraction()
        }

        val progressStatus = progress
        if (progressStatus.element == 0.0f) {
            // no time scale: jump every entry straight to its target
            for (entry in map.list) {
                entry.state.value = entry.spec.targetValue
                entry.reset = true
            }
        } else {
            // The elapsed time is divided by the scale: play 1500, start 1000 and scale 0.5 give
            // 1000.
            val splineTimeMillis = ((playTimeMillis - map.startTime) / progressStatus.element).toLong()

            var finished = true
            for (entry in map.list) {
                if (!entry.finished) {
                    entry.owner.running.value = false
                    if (entry.reset) {
                        entry.reset = false
                        // An entry flagged reset starts its own clock at the current scaled time,
                        // so its elapsed time begins at zero.
                        entry.startTime = splineTimeMillis
                    }
                    val animationTime = splineTimeMillis - entry.startTime
                    entry.state.value = entry.spec.valueAt(animationTime)
                    entry.finished = entry.spec.isFinishedAt(animationTime)
                }
                if (!entry.finished) {
                    finished = false
                }
            }
            // done is true while any entry is still unfinished.
            map.done.value = !finished
        }
    }
}
