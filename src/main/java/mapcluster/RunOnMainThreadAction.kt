/*
 * Posts an action to the main thread's queue and returns before it runs.
 */
package mapcluster

import android.os.Handler
import android.os.Looper

private suspend fun runOnMainThread(action: () -> Unit) {
    Handler(Looper.getMainLooper())
        .post {
            action()
        }
}
