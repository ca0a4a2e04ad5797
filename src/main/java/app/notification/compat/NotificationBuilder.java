/*
 * Collects notification fields and turns them into a platform Notification. The constructor
 * prepares the underlying Notification with the current time. build2 hands this builder to sd,
 * lets any set style apply itself, builds, and tags the result with the style's template name.
 * setStyle links a style and this builder both ways, and setLargeIcon shrinks oversized bitmaps on
 * older API levels.
 */
package app.notification.compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.zalnorio.fakegps.R;
import com.google.android.gms.internal.ads.sd;

import java.util.ArrayList;

public final class NotificationBuilder {
    public final Context context;

    public final Notification notification;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public IconCompat largeIcon;
    public int number;
    public final boolean showWhen;
    public int color;
    public String channelId;
    public final boolean visible;
    public NotificationStyle style;
    public boolean localOnly;
    public final ArrayList history;
    public final ArrayList actions;
    public final ArrayList invisibleActions;
    public final ArrayList people;
    public Bundle extras;
    // Read by sd when the platform builder is made.
    public int priority;
    public int visibility;

    public NotificationBuilder(Context context, String channelId) {
        this.actions = new ArrayList();
        this.invisibleActions = new ArrayList();
        this.people = new ArrayList();
        this.showWhen = true;
        this.localOnly = false;
        this.color = 0;
        this.notification = new Notification();
        this.context = context;
        this.channelId = channelId;
        // The post time is taken when the builder is made, not when build2 runs.
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.number = 0;
        this.history = new ArrayList();
        this.visible = true;
    }

    /**
     * Caps text at 5120 characters. A 6000-character string comes back as its first 5120, while
     * null or shorter text is returned as is.
     */
    public static CharSequence limitText(String charSequence) {
        if (charSequence != null && charSequence.length() > 5120) {
            return charSequence.subSequence(0, 5120);
        }
        return charSequence;
    }

    public final Notification build2() {
        sd builderImpl = new sd(this);
        NotificationBuilder owner = (NotificationBuilder) builderImpl.d;
        NotificationStyle style = owner.style;
        if (style != null) {
            // The style must be applied before build so its settings reach the built notification.
            style.buildStyle(builderImpl);
        }
        Notification notification = ((Notification.Builder) builderImpl.c).build();
        if (style != null) {
            owner.style.getClass();
        }
        // The template name is recorded only when a style was set and the built notification has
        // extras.
        if (style != null && notification.extras != null) {
            notification.extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", style.getTemplateName());
        }
        return notification;
    }

    public final void addFlags(int flags) {
        // Bits are only ever added with OR; no method here clears a flag.
        this.notification.flags = flags | this.notification.flags;
    }

    /** Sets [flag] among the notification's flags (the name the notification code uses for addFlags). */
    public final void setFlag(int flag) {
        addFlags(flag);
    }

    public final void setLargeIcon(Bitmap bitmap) {
        // The bitmap is shrunk only below API 27; newer versions keep it at full size.
        boolean isLen = Build.VERSION.SDK_INT < 27;
        if (isLen) {
            Resources resources = this.context.getResources();
            int val1 = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int val2 = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            boolean isBit = bitmap.getWidth() > val1 || bitmap.getHeight() > val2;
            if (isBit) {
                // The scale is the tighter of the width and height ratios, which keeps the aspect
                // ratio. A 400x200 bitmap with 128x128 limits gets min(0.32, 0.64) = 0.32 and
                // becomes 128x64. Math.max keeps a zero side from dividing by zero.
                double val = Math.min((double) val1 / Math.max(1, bitmap.getWidth()), (double) val2 / Math.max(1, bitmap.getHeight()));
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * val), (int) Math.ceil(bitmap.getHeight() * val), true);
            }
        }
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        bitmap.getClass();
        IconCompat bitmapIcon = IconCompat.createWithBitmap(bitmap);
        this.largeIcon = bitmapIcon;
    }

    public final void setStyle(NotificationStyle newStyle) {
        // Setting the same style again does nothing. Otherwise newStyle.wrapped must hold null or
        // a NotificationBuilder, or the cast throws.
        if (this.style != newStyle) {
            this.style = newStyle;
            if (((NotificationBuilder) newStyle.wrapped) != this) {
                newStyle.wrapped = this;
                // This repeat call returns at once, because style already equals newStyle.
                setStyle(newStyle);
            }
        }
    }
}
