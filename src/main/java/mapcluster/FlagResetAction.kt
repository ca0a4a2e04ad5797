/*
 * Waits one frame, signals the channel without suspending, and clears the shared flag afterwards.
 */
package mapcluster

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.channels.Channel

private suspend fun resetFlag(channel: Channel<Unit>, flag: Ref.BooleanRef) {
    awaitFrame()
    channel.trySend(Unit)
    flag.element = false
}
