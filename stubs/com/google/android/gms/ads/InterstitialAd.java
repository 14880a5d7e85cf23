// Stand-in for the AdMob SDK's full-screen ad: a load makes it loaded; show clears that, counts
// the showing and closes it at once, calling onAdClosed. Nothing is drawn and no server is asked.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;
    private int shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        shown++;
        // Closes within show here; the SDK calls onAdClosed later, once the user dismisses the ad.
        if (listener != null) listener.onAdClosed();
    }

    public int getShownCount() {
        return shown;
    }
}
