/*
 * Sets a view's gravity through RemoteViews on SDK 31 and higher and throws
 * IllegalArgumentException on older versions.
 */
package app.widget

import android.os.Build
import android.widget.RemoteViews

object GravityApplier {
    fun RemoteViews.setGravity(viewId: Int, value: Int) {
        if (Build.VERSION.SDK_INT >= 31) {
            setInt(viewId, "setGravity", value)
        } else {
            throw IllegalArgumentException("setGravity is only available on SDK 31 and higher")
        }
    }
}
