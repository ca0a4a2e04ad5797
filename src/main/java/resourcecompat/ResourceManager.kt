/*
 * Hands out AppCompat's shared drawable resource manager as a static call.
 */
package resourcecompat

import androidx.appcompat.widget.ResourceManagerInternal

/** AppCompat's drawable resource manager. */
object ResourceManager {
    @JvmStatic
    fun get(): ResourceManagerInternal = ResourceManagerInternal.get()
}
