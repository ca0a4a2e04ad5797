/*
 * Clears a notification action's authentication requirement; the platform call needs API 31 or
 * later.
 */
package app.notification.compat;

import android.app.Notification;

public abstract class ActionAuthenticationHelper {
    public static void applyAuthenticationNotRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }
}
