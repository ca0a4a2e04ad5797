/*
 * Sets an action's semantic action to 0, the platform's none value.
 */
package app.notification.compat;

import android.app.Notification;

public abstract class ActionSemanticHelper {
    public static void applySemanticAction(Notification.Action.Builder builder) {
        builder.setSemanticAction(0);
    }
}
