/*
 * Applies the stored long text to a new platform big-text style on the given builder, with no
 * expanded title. The template name is what NotificationBuilder.build2 records in the extras.
 */
package app.notification.compat;

import android.app.Notification;

import com.google.android.gms.internal.ads.sd;

public final class NotificationBigTextStyle extends NotificationStyle {
    public CharSequence bigText;

    @Override
    public final void buildStyle(sd builder) {
        new Notification.BigTextStyle(((Notification.Builder) builder.c)).setBigContentTitle(null).bigText(this.bigText);
    }

    @Override
    public final String getTemplateName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }

    // A style holds nothing to refresh.
    @Override
    public void refresh() {
    }
}
