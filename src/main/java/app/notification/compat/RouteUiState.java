/*
 * Forwards to Notification.BigPictureStyle.bigLargeIcon(Icon), which exists only from API 23, so
 * callers must check that level first.
 */
package app.notification.compat;

import android.app.Notification;
import android.graphics.drawable.Icon;

/** NotificationCompat.BigPictureStyle's API 23 call (Api23Impl). */
final class RouteUiState {
    private RouteUiState() {
    }

    static void setBigLargeIcon(Notification.BigPictureStyle style, Icon icon) {
        style.bigLargeIcon(icon);
    }
}
