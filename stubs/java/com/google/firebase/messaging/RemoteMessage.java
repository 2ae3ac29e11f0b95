/*
 * Stand-in for the Firebase Messaging client, which needs Google Play services and Google's
 * servers that these machines can't have.
 */
package com.google.firebase.messaging;

public class RemoteMessage {
    private final Notification notification;

    /** A message with neither a title nor a body is a data-only one, with no notification part. */
    public RemoteMessage(String title, String body) {
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    /** The message's notification part, or null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
