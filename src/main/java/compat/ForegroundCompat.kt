/*
 * Starts a service in the foreground with a fixed notification id through ServiceCompat.
 */
package compat

import android.app.Notification
import android.app.Service
import androidx.core.app.ServiceCompat

/** Puts a service in the foreground with its ongoing notification (ServiceCompat.startForeground). */
object ForegroundCompat {
    /**
     * Android requires a nonzero id for a foreground notification.
     */
    const val NOTIFICATION_ID = 100

    /**
     * Both methods make the same call, so whichever one starts the service, the notification has
     * id 100.
     */
    fun startForegroundApi34(service: Service, notification: Notification, foregroundServiceType: Int) =
        ServiceCompat.startForeground(service, NOTIFICATION_ID, notification, foregroundServiceType)

    fun startForegroundApi29(service: Service, notification: Notification, foregroundServiceType: Int) =
        ServiceCompat.startForeground(service, NOTIFICATION_ID, notification, foregroundServiceType)
}
