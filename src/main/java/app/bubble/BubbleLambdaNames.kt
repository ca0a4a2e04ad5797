package app.bubble

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionState
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import state.ValueState

// Compose's Transition and semantics members under the names BubbleLambda's kinds 1 and 2 read.

internal fun Transition<*>.isSeeking(): Boolean = isSeeking

/** A transition's start time (frame nanoseconds), read and set. */
internal class NanosField(private val read: () -> Long, private val write: (Long) -> Unit) {
    fun get() = read()
    fun set(value: Long) = write(value)
}

internal val Transition<*>.startTime get() = NanosField({ startTimeNanos }, { startTimeNanos = it })
internal val Transition<*>.playTime get() = NanosField({ playTimeNanos }, { playTimeNanos = it })
internal val Transition<*>.parent get() = parentTransition

/** The transition's state is private to the library, so it is read reflectively. */
internal val Transition<*>.state: TransitionState<*>
    get() = Transition::class.java.getDeclaredField("transitionState").apply { isAccessible = true }.get(this) as TransitionState<*>
internal val TransitionState<*>.running: Any get() = ValueState(this)

internal fun <T> SemanticsPropertyKey<T>.assign(receiver: SemanticsPropertyReceiver, value: T) = receiver.set(this, value)
