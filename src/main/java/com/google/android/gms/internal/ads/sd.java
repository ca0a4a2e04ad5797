package com.google.android.gms.internal.ads;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import app.notification.compat.NotificationBuilder;
import androidx.core.app.NotificationCompat;

/**
 * androidx.core's NotificationCompatBuilder under its shortened name: it copies a
 * NotificationBuilder (d) into the platform's Notification.Builder (c) for context b.
 */
public final class sd {
    public final Context b;
    public final Notification.Builder c;
    public final Object d;

    public sd(NotificationBuilder owner) {
        this.d = owner;
        this.b = owner.context;
        Notification source = owner.notification;
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(owner.context, owner.channelId)
                : new Notification.Builder(owner.context);
        builder.setWhen(source.when)
                .setShowWhen(owner.showWhen)
                .setSmallIcon(source.icon)
                .setContentTitle(owner.contentTitle)
                .setContentText(owner.contentText)
                .setContentIntent(owner.contentIntent)
                .setFullScreenIntent(owner.fullScreenIntent, (source.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setOngoing((source.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((source.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((source.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setNumber(owner.number)
                .setColor(owner.color)
                .setLocalOnly(owner.localOnly)
                .setPriority(owner.priority)
                .setVisibility(owner.visibility);
        if (owner.largeIcon != null) {
            builder.setLargeIcon(owner.largeIcon.toIcon(owner.context));
        }
        for (Object action : owner.actions) {
            NotificationCompat.Action compat = (NotificationCompat.Action) action;
            builder.addAction(new Notification.Action.Builder(
                    compat.getIconCompat() == null ? null : compat.getIconCompat().toIcon(owner.context),
                    compat.getTitle(), compat.getActionIntent()).build());
        }
        if (owner.extras != null) {
            builder.addExtras(owner.extras);
        }
        this.c = builder;
    }
}
