/*
 * Stand-in for the Firebase Messaging client, which needs Google Play services and Google's
 * servers that these machines can't have.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Answers a completed task: there is no server to tell of the subscription. */
    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }
}
