// Stand-in for the AdMob SDK: the ad callbacks the code overrides.
package com.google.android.gms.ads;

/**
 * Only onAdClosed here; the SDK's class has other callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
