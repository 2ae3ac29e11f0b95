/*
 * Stand-in for the Firebase Messaging client, which needs Google Play services and Google's
 * servers that these machines can't have.
 */
package com.google.firebase.messaging;

public class RemoteMessage {
    private final Notification notification;

    public RemoteMessage(String title, String body) {
        notification = new Notification(title, body);
    }

    /** The message's notification part. */
    public Notification m() {
        return notification;
    }

    public static class Notification {
        /** The title. */
        public final String a;
        /** The body. */
        public final String b;

        public Notification(String title, String body) {
            a = title;
            b = body;
        }
    }
}
