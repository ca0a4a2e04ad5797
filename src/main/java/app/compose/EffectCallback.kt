/*
 * Holds four unrelated one-argument callbacks selected by kind, each of which reads target and
 * state by casting. Kind 0 is an effect body. It registers a kind-0 LifecycleStateObserver, which
 * sets the Boolean state to true on ON_START and false on ON_STOP, and it returns the owner and
 * observer in a DisposableEffectResult. Kind 1 treats its argument as a text offset and runs the
 * state callback when a "policy" string annotation covers that offset. Kind 2 removes a delayed
 * runnable from a handler, and the remaining kind unlocks a mutex.
 */
package app.compose

import androidx.lifecycle.LifecycleOwner
import app.map.CollectionUtils2
import handler.HandlerDispatcher
import layout.DisposableEffectResult
import app.task.MutableState
import sync.LockWaiter
import sync.MutexImpl
import tasks.DelayedRunnable
import text.AnnotatedString
import text.Range
import text.StringAnnotation
import text.TextRanges
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class EffectCallback(val kind: Int, val target: Any?, val state: Any?) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val mutableState = state as MutableState<Boolean>
                // Create an observer for lifecycle changes.
                val observer = LifecycleStateObserver(mutableState, 0)
                val owner = target as LifecycleOwner
                // Add the observer to the lifecycle.
                owner.lifecycle.addObserver(observer)

                // Return a result that holds the owner and the observer.
                return DisposableEffectResult(1, owner, observer)
            }
            1 -> {
                // Runs the callback when the offset falls inside a "policy" annotation.
                val offset = p1 as Int
                val annotations = (target as AnnotatedString).annotations
                val matches: List<Range>
                // A null annotation list yields no matches, so the callback does not run.
                if (annotations != null) {
                    val found = ArrayList<Range>(annotations.size)
                    matches = found
                    val count = annotations.size
                    for (i in 0 until count) {
                        val range = annotations[i] as Range
                        if (range.item is StringAnnotation) {
                            val tag = range.tag
                            if ("policy" == tag) {
                                val start = range.start
                                val end = range.end
                                if (TextRanges.intersect(offset, offset, start, end)) {
                                    // Each match is copied into a new Range that carries the
                                    // annotation's string value in place of the annotation object.
                                    val value = (range.item as StringAnnotation).value
                                    found.add(Range(value, start, end, tag))
                                }
                            }
                        }
                    }
                } else {
                    matches = emptyList()
                }
                // Only the first match is used, so the callback runs once even when several policy
                // annotations overlap the offset.
                val match = CollectionUtils2.firstOrNull(matches) as Range?
                if (match != null) {
                    match.item as String
                    (state as Function0<*>).invoke()
                }
                return Unit
            }
            // Cancels a pending DelayedRunnable by removing it from the dispatcher's handler.
            2 -> {
                (target as HandlerDispatcher).handler.removeCallbacks(state as DelayedRunnable)
                return Unit
            }
            else -> {
                // Releases the mutex held in target, passing a null owner.
                state as LockWaiter
                (target as MutexImpl).unlock(null)
                return Unit
            }
        }
    }
}
