package com.torritec.developer.statusapp;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Turns every incoming message into a local notification built from the message's two strings.
 */
public class MyFirebaseInstanceIDService extends FirebaseMessagingService
{
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification part, and nothing to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        String title=remoteMessage.getNotification().getTitle();
        String text=remoteMessage.getNotification().getBody();
        // On Android 8 and later, the notification shows only if a channel with the id "myChannel"
        // exists; it is created below.
        NotificationCompat.Builder notificationBuilder=new NotificationCompat.Builder(this,"myChannel");
        notificationBuilder.setSmallIcon(android.R.drawable.stat_notify_chat);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(text);
        notificationBuilder.setAutoCancel(true);

        //sent command to create notification
        NotificationManagerCompat notificationManager=NotificationManagerCompat.from(this);
        notificationManager.createNotificationChannel(new NotificationChannelCompat.Builder("myChannel",
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(getString(R.string.app_name)).build());
        // The id is always 101, so each new message replaces the previous notification instead of
        // stacking.
        notificationManager.notify(101,notificationBuilder.build());


    }
}
