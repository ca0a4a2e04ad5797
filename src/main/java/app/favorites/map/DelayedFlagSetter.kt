/*
 * Sets flag true only after selected has been LoadingStatus for 500 ms; any other state clears it
 * at once.
 */
package app.favorites.map

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import map.model.AddressFetchState
import map.model.LoadingStatus

internal class DelayedFlagSetter(
    private val selected: AddressFetchState,
    private val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (selected == LoadingStatus) {
            // If the coroutine is cancelled during this delay, flag is left unchanged.
            delay(500)
            flag.value = true
        } else {
            flag.value = false
        }
    }
}
