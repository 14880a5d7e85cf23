/*
 * Robolectric tests of AndroidLauncher. Each test builds the activity fresh, takes the MonstroGame
 * it runs, and drives the ad and reminder calls through that game. Private launcher fields are
 * read or replaced by name with ReflectionHelpers. The reminder test moves the JVM's default time
 * zone, and the teardown puts it back.
 */
package net.galtavan.sonic.monstropuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    private static final long HOUR = 3_600_000L;
    /**
     * Lets close restore the zone that assertReminder overrides, so later tests in the same JVM do
     * not run in the last test's zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ActivityController<AndroidLauncher> controller;
    private AndroidLauncher launcher;
    private MonstroGame game;

    @Before
    public void launch() {
        MobileAds.initialize(null, null);
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        // The listener the launcher runs is cast to MonstroGame, so any other listener type fails
        // every test here.
        game = (MonstroGame) launcher.getApplicationListener();
    }

    @After
    public void close() {
        TimeZone.setDefault(zone);
        // Takes the activity through pause, stop and destroy, so each test ends with it torn down.
        controller.pause().stop().destroy();
    }

    private RelativeLayout layout() {
        // The launcher's own layout is the first child of the system content frame.
        return (RelativeLayout) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    }

    private InterstitialAd interstitial() {
        // Read by field name, so renaming the launcher's interstitialAd field breaks these tests.
        return ReflectionHelpers.getField(launcher, "interstitialAd");
    }

    @Test
    public void onCreateInitialisesAdsAndPinsTheBannerBelowTheGameView() {
        // The launcher must be the activity that the package's launch intent opens.
        assertEquals(launcher.getComponentName(),
                launcher.getPackageManager().getLaunchIntentForPackage(launcher.getPackageName()).getComponent());
        assertNotNull(MobileAds.getAppId());
        assertTrue(interstitial().isLoaded());
        RelativeLayout layout = layout();
        // Child 0 must be the libGDX view filling the parent, and child 1 the banner.
        assertEquals(2, layout.getChildCount());
        View gameView = layout.getChildAt(0);
        assertSame(((AndroidGraphics) launcher.getGraphics()).getView(), gameView);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, gameView.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, gameView.getLayoutParams().height);
        AdView banner = (AdView) layout.getChildAt(1);
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(0, banner.getRequestCount());
    }

    @Test
    public void showBannerShowsItAndRequestsOnlyOnce() {
        AdView banner = (AdView) layout().getChildAt(1);
        game.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getRequestCount());
        game.showBanner();
        // A second show reuses the first request instead of asking for another ad.
        assertEquals(1, banner.getRequestCount());
    }

    @Test
    public void showInterstitialShowsTheLoadedAdAndLoadsAnother() {
        InterstitialAd ad = interstitial();
        game.showInterstitial();
        assertEquals(1, ad.getShownCount());
        // After one is shown, the next must already be loaded.
        assertTrue(ad.isLoaded());
    }

    @Test
    public void showInterstitialShowsNothingWhileNoneIsLoaded() {
        // A spy on an ad that was never asked to load replaces the loaded one.
        InterstitialAd ad = spy(new InterstitialAd(launcher));
        ReflectionHelpers.setField(launcher, "interstitialAd", ad);
        game.showInterstitial();
        verify(ad, never()).show();
    }

    @Test
    public void refreshKeepsOneReminderAbout44HoursAheadOutOfTheNight() {
        assertReminder(23, -2); // hour 23 steps back to 21
        assertReminder(6, 3);   // an early hour steps forward to 09
        assertReminder(12, 0);  // a day hour stays
    }

    /** Picks a zone in which now + 44 h falls at landingHour:30, then refreshes. */
    private void assertReminder(int landingHour, int shiftHours) {
        long landing = System.currentTimeMillis() + 44 * HOUR;
        // floorMod gives the zone offset in [0, 24 h) at which landing reads landingHour:30 local
        // time. For example, if landing is 10:00 UTC and landingHour is 23, the offset is 13.5 h.
        long offset = Math.floorMod(landingHour * HOUR + HOUR / 2 - landing, 24 * HOUR);
        // Offsets over 12 h are taken as negative, so 13.5 h becomes -10.5 h and the local time is
        // still 23:30. The int cast holds because 12 h is 43,200,000 ms.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 12 * HOUR ? offset - 24 * HOUR : offset), "T"));
        game.scheduler.refresh();
        List<ScheduledAlarm> alarms = shadowOf(launcher.getSystemService(AlarmManager.class)).getScheduledAlarms();
        // The test calls this three times, so a single alarm shows that each refresh replaces the
        // earlier alarm rather than adding one.
        assertEquals(1, alarms.size());
        ScheduledAlarm alarm = alarms.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(MyNotificationService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The trigger must fall at landing moved by shiftHours, or within the minute after it.
        long late = alarm.getTriggerAtMs() - landing - shiftHours * HOUR;
        assertTrue("off by " + late + " ms", late >= 0 && late < 60_000);
    }
}
