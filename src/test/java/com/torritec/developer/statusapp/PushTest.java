/*
 * Delivers messages to MyFirebaseInstanceIDService through a started Robolectric service and
 * checks the notification it posts. A message with a title and body becomes notification 101 on
 * channel myChannel, auto-cancelling and with a small icon. A later message replaces it, and a
 * message without title or body leaves it as it is.
 */
package com.torritec.developer.statusapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    static void receive(String title, String body) {
        // Uses the Firebase messaging action with the title and body as plain extras.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", title).putExtra("body", body);
        // The service is created and then given one start command, with flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void aMessageBecomesNotification101AndTheNextReplacesIt() {
        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        receive("Hello", "First");
        Notification first = notifications.getNotification(101);
        assertEquals("Hello", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("First", first.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((first.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertNotNull(first.getSmallIcon());
        // Posting the notification also created the myChannel notification channel.
        assertNotNull(manager.getNotificationChannel("myChannel"));

        receive("Again", "Second");
        // The second message reuses id 101, so there is still only one notification.
        assertEquals(1, notifications.size());
        assertEquals("Second", notifications.getNotification(101).extras.getString(Notification.EXTRA_TEXT));

        receive(null, null);
        // A message with no title and no body leaves the previous text in place.
        assertEquals("Second", notifications.getNotification(101).extras.getString(Notification.EXTRA_TEXT));
    }
}
