/*
 * Holds the system notification manager, fetched once from the given context at construction.
 */
package app.notification.compat;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationManagerHolder {
    public final NotificationManager notificationManager;
    static {
        new HashSet();
    }

    public NotificationManagerHolder(Context context) {
        // getSystemService may return null, so the field is not guaranteed to be non-null.
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }
}
