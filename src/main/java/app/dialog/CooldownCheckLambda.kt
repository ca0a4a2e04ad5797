/*
 * Maps an address fetch state onto flags. RouteResults raises loadingState. A PlaceResult lowers
 * it, then passes its result to onSuccess when immediate, or else raises errorState. Any other
 * state passes the current time to timestampStore.h and lowers both flags.
 */
package app.dialog

import W9.O_2

import Y.c0_2
import Y.i0_2
import Y.j0_2
import Y.g
import Y.h

import map.model.RouteResults
import map.model.PlaceResult
import map.model.AddressFetchState

suspend fun checkCooldown(
    fetchState: AddressFetchState,
    immediate: Boolean,
    onSuccess: (Any?) -> Unit,
    loadingState: c0_2<Boolean>,
    timestampStore: j0_2,
    delayTimer: i0_2,
    errorState: c0_2<Boolean>
) {
    when (fetchState) {
        RouteResults -> {
            loadingState.value = true
        }
        is PlaceResult -> {
            loadingState.value = false
            // Remaining part of the 12 s window since the stored timestamp
            if (System.currentTimeMillis() - timestampStore.g() < 12000 && !immediate) {
                // Example: g() 4000 ms ago gives 12000 - 4000 = 8000; the clock is read a second
                // time here, so the value can come out a few ms smaller.
                val remainingDelay = (12000 - (System.currentTimeMillis() - timestampStore.g())).toInt()
                delayTimer.h(remainingDelay)
            }
            O_2.b(100L)
            if (immediate) {
                onSuccess(fetchState.result)
            } else {
                errorState.value = true
            }
        }
        else -> {
            timestampStore.h(System.currentTimeMillis())
            loadingState.value = false
            errorState.value = false
        }
    }
}
