/*
 * Hosts the libGDX game in a RelativeLayout with an ad banner pinned to the bottom, and acts as
 * the game's ad controller and reminder scheduler. onCreate passes itself to the game through both
 * interfaces, so game code calls showBanner, showInterstitial and refresh here. Ad calls move
 * their view work onto the UI thread. refresh replaces any pending reminder alarm, which later
 * starts MyNotificationService.
 */
package net.galtavan.sonic.monstropuzzle;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;
import java.util.Date;

import net.galtavan.sonic.monstropuzzle.contract.Lifecycle;
import net.galtavan.sonic.monstropuzzle.contract.Refreshable;

public class AndroidLauncher extends AndroidApplication implements Lifecycle, Refreshable {

	private AdView bannerAd;
	private InterstitialAd interstitialAd;

	private final String appId="YOUR_ADMOB_APP_ID";
	private final String bannerUnitId = "YOUR_BANNER_AD_UNIT_ID";
	private final String interstitialUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";


	/**
	 * Must run before onCreate adds bannerAd to the layout. The banner stays invisible until
	 * showBanner, and the first interstitial starts loading at once.
	 */
	private void initAds(){
		MobileAds.initialize(this,appId);

		bannerAd = new AdView(this);
		bannerAd.setVisibility(View.INVISIBLE);
		bannerAd.setBackgroundColor(0xff1d1e30);
		bannerAd.setAdUnitId(bannerUnitId);
		bannerAd.setAdSize(AdSize.SMART_BANNER);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(interstitialUnitId);


		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void showBanner() {
		// Visibility serves as the flag, so the banner is made visible and loaded only on its
		// first call.
		if(bannerAd.getVisibility() == View.INVISIBLE)
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					bannerAd.setVisibility(View.VISIBLE);
					bannerAd.loadAd(new AdRequest.Builder().build());
				}
			});
	}

	@Override
	public void showInterstitial() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// If no ad has loaded yet, the call does nothing; after a shown ad closes, the
				// next one is loaded.
				if(interstitialAd.isLoaded()) {
					interstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							interstitialAd.loadAd(new AdRequest.Builder().build());
						}
					});
					interstitialAd.show();
				}
			}
		});
	}

	@Override
	public void refresh() {
		AlarmManager manager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
		// An equal intent with request code 0 matches the earlier alarm, so cancel removes the
		// reminder scheduled by the last call.
		PendingIntent intent = PendingIntent.getService(this, 0, new Intent(this,MyNotificationService.class), 0);
		if(manager != null) {
			manager.cancel(intent);

			// Reminder fires 44 hours from now, moved out of the night hours
			Calendar cal = Calendar.getInstance();
			// 1000*60*60*44 = 158,400,000 ms, which fits in an int.
			cal.setTime(new Date(System.currentTimeMillis() + 1000 * 60 * 60 * 44));

			// Trace: hour 23 steps back to 21; hour 22 steps forward through midnight to 9; hours
			// 0 to 8 step forward to 9.
			int fwd = cal.get(Calendar.HOUR_OF_DAY) > 22 ? -1 : 1;
			while(cal.get(Calendar.HOUR_OF_DAY) >= 22 || cal.get(Calendar.HOUR_OF_DAY) <= 8)
				cal.add(Calendar.HOUR_OF_DAY, fwd);

			// RTC_WAKEUP uses wall-clock time and wakes the device to start the service.
			manager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MonstroGame game=new MonstroGame();
		game.setAdController(this);
		game.setScheduler(this);

		FirebaseAnalytics.getInstance(this);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useCompass = false;
		config.useAccelerometer = false;
		config.useGyroscope = false;
		config.useImmersiveMode = true;

		initAds();
		// initializeForView returns the game's view instead of setting it, so it can be placed
		// under the banner.
		View gameView = initializeForView(game, config);
		RelativeLayout layout = new RelativeLayout(this);
		layout.addView(gameView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(bannerAd, params);
		setContentView(layout);
	}
}
