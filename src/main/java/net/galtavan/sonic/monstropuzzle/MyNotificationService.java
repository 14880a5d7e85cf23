/*
 * Posts the reminder notification when the alarm set by AndroidLauncher starts this service.
 * onStartCommand stops the service at once, and the notification is built in onDestroy, so it is
 * posted as the service shuts down. On Android O and later it first registers the channel that the
 * notification names.
 */
package net.galtavan.sonic.monstropuzzle;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.w;

public class MyNotificationService extends Service{
	private final String channelId="net.galtavan.sonic.monstopuzzle";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// From API 26 a notification is posted only on a registered channel, so the channel is
		// created under the same id that the builder gets.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			NotificationChannel channel = new NotificationChannel(channelId,"Monstro Puzzle", NotificationManager.IMPORTANCE_HIGH);
			channel.setDescription("Monstro Puzzle notification channel");
			channel.enableLights(true);
			channel.setLightColor(Color.RED);
			channel.enableVibration(false);
			if(notificationManager != null){
				notificationManager.createNotificationChannel(channel);
			}
		}
		Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
		int bgColor = Color.parseColor("#1d1e30");
		w.c notification = new w.c(this,channelId);
		// From Lollipop the transparent logo and the background colour are used; older versions
		// get the plain logo.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			notification.a(R.drawable.logo_transparent).c(bgColor);
		else
			notification.a(R.drawable.logo);
		notification.a(icon)
				.a((CharSequence) getString(R.string.app_name))
				.a(bgColor,500,100)
				.a(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
				.a(PendingIntent.getActivity(getApplicationContext(),0,new Intent(getApplicationContext(),AndroidLauncher.class),0))
				.a(true)
				.b(true)
				.a("reminder")
				.b(getString(R.string.reminder_text));
		// The fixed id 13 makes each new reminder replace the previous one rather than add
		// another.
		notificationManager.notify(13,notification.b());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// stopSelf leads to onDestroy, which posts the notification; START_NOT_STICKY keeps the
		// system from restarting the service if it is killed.
		stopSelf();
		return START_NOT_STICKY;
	}
}
