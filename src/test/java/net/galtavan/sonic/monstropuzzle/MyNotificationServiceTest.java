/*
 * Starts MyNotificationService under Robolectric. Checks that it stops itself after its start
 * command, and that destroying it posts a reminder notification that opens AndroidLauncher.
 */
package net.galtavan.sonic.monstropuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationServiceTest {
    @Test
    public void startStopsTheServiceAndItsDestroyPostsTheReminder() throws Exception {
        ServiceController<MyNotificationService> controller =
                Robolectric.buildService(MyNotificationService.class).create().startCommand(0, 1);
        MyNotificationService service = controller.get();
        // getServiceInfo throws when the service is not declared in the manifest, which is why the
        // test declares throws Exception.
        assertNotNull(service.getPackageManager().getServiceInfo(new ComponentName(service, MyNotificationService.class), 0));
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();

        NotificationManager manager = service.getSystemService(NotificationManager.class);
        // The reminder is posted under id 13.
        Notification notification = shadowOf(manager).getNotification(13);
        // The notification's channel must already be registered with the manager.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals(service.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals(service.getString(R.string.reminder_text), notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        // Tapping the notification must start an activity.
        ShadowPendingIntent open = shadowOf(notification.contentIntent);
        assertTrue(open.isActivityIntent());
        Intent intent = open.getSavedIntent();
        assertEquals(AndroidLauncher.class.getName(), intent.getComponent().getClassName());
    }
}
