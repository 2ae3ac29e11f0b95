package com.torritec.developer.statusapp;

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
        String title=remoteMessage.m().a;
        String text=remoteMessage.m().b;
        // On Android 8 and later, the notification shows only if a channel with the id "myChannel"
        // exists.
        NotificationCompat.Builder notificationBuilder=new NotificationCompat.Builder(this,"myChannel");
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(text);
        notificationBuilder.setAutoCancel(true);

        //sent command to create notification
        NotificationManagerCompat notificationManager=NotificationManagerCompat.from(this);
        // The id is always 101, so each new message replaces the previous notification instead of
        // stacking.
        notificationManager.notify(101,notificationBuilder.build());


    }
}
