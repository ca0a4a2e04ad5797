package app.notification.compat

/** A notification button. */
typealias NotificationAction = androidx.core.app.NotificationCompat.Action
