// Stand-in for the support library's notification compat class, under the short names that
// MyNotificationService calls: the builder w.c hands each call to the platform's
// Notification.Builder and b() builds a real android.app.Notification.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class w {
    public static class c {
        private final Notification.Builder builder;

        public c(Context context, String channelId) {
            // Needs API 26, where this two-argument platform constructor exists; the support
            // library's builder also runs on older releases, where it drops the channel.
            builder = new Notification.Builder(context, channelId);
        }

        /** Small icon. */
        public c a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Accent colour. */
        public c c(int color) {
            builder.setColor(color);
            return this;
        }

        /** Large icon. */
        public c a(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** Title. */
        public c a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Text. */
        public c b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Light colour with its on and off times in milliseconds. */
        public c a(int argb, int onMs, int offMs) {
            builder.setLights(argb, onMs, offMs);
            return this;
        }

        /** Sound. */
        public c a(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        /** What a tap on the notification opens. */
        public c a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Dismissed when tapped. */
        public c a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Alerts only once while it is showing. */
        public c b(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        /** Category. */
        public c a(String category) {
            builder.setCategory(category);
            return this;
        }

        public Notification b() {
            return builder.build();
        }
    }
}
