// Stand-in for the AdMob SDK's banner: a plain empty View that counts the ads it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private int requests;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Only counts here; the SDK fetches and draws an ad.
     */
    public void loadAd(AdRequest request) {
        requests++;
    }

    public int getRequestCount() {
        return requests;
    }
}
