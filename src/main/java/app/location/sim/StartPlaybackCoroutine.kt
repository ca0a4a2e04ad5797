/*
 * Runs the endless playback loop on the IO dispatcher until the calling coroutine is cancelled.
 */
package app.location.sim

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startPlaybackCoroutine(owner: MockLocationController) =
    withContext(Dispatchers.IO) {
        playbackLoopCoroutine(owner)
    }
