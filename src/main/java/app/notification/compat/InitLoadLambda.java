/*
 * Static wrappers that forward to the framework's Notification.BigPictureStyle methods added in
 * API 31; callers must check the SDK level before calling them.
 */
package app.notification.compat;

import android.app.Notification;
import android.graphics.drawable.Icon;

/** NotificationCompat.BigPictureStyle's API 31 calls (Api31Impl). */
final class InitLoadLambda {
    /**
     * Cannot be instantiated; only the static methods are used.
     */
    private InitLoadLambda() {
    }

    static void setBigPicture(Notification.BigPictureStyle style, Icon icon) {
        style.bigPicture(icon);
    }

    static void showBigPictureWhenCollapsed(Notification.BigPictureStyle style, boolean show) {
        style.showBigPictureWhenCollapsed(show);
    }

    static void setContentDescription(Notification.BigPictureStyle style, CharSequence description) {
        style.setContentDescription(description);
    }
}
