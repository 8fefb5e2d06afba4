/*
 * Handles each intent on the IntentService worker thread: reads the count, cancels the
 * notification this instance posted last, then builds a new notification with empty text, lets
 * ShortcutBadger attach the count and posts it under the next id. On API 26 and above a channel is
 * created before the builder, since builders there need a channel id.
 */
package com.melrimex.en.ui;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Badge demo: posts a notification that carries the count given in the extra "badgeCount", for
 * launchers that take the badge from notifications.
 */
public class BadgeIntentService extends IntentService {
    private static final String CHANNEL_ID = "badge_demo";
    /**
     * Lives only as long as this service instance; it goes up by one per intent, so the first
     * notification uses id 1.
     */
    private int notificationId = 0;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra counts as 0.
        int badgeCount = intent.getIntExtra("badgeCount", 0);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The previous id is cancelled before the increment, so this instance keeps at most one
        // such notification showing.
        manager.cancel(notificationId);
        notificationId++;

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating the channel again on later intents is allowed by the platform.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Badge", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        Notification notification = builder.setContentTitle("")
                .setContentText("")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .build();
        // The count is attached before notify so that it travels with the posted notification.
        ShortcutBadger.applyNotification(getApplicationContext(), notification, badgeCount);
        manager.notify(notificationId, notification);
    }
}
