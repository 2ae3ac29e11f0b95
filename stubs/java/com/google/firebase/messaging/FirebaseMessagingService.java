/*
 * Stand-in for the Firebase Messaging client, which needs Google Play services and Google's
 * servers that these machines can't have.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Each start command carries one incoming message, in the extras "title" and "body". */
public class FirebaseMessagingService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Main thread here; Firebase calls back off it.
        onMessageReceived(new RemoteMessage(intent.getStringExtra("title"), intent.getStringExtra("body")));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
