/*
 * Animates the owner's animatable toward a target IntSize unpacked from duration, with width in
 * the high 32 bits and height in the low 32. It uses config's animation spec and suspends until
 * the animation finishes or is interrupted.
 */
package app.transition

import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

internal class TransitionRunCoroutine(
    private val owner: RecordOwner,
    private val duration: Long,
    private val config: TransitionSpec
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val state = owner.animatable
        // For example, (100 shl 32) or 50 unpacks to IntSize(100, 50).
        val marker = IntSize((duration shr 32).toInt(), duration.toInt())
        val animationSpec = config.animationSpec
        val result = state.animateTo(marker, animationSpec)
        if (result.endReason == AnimationEndReason.Finished) {
            config.javaClass
        }
    }
}
