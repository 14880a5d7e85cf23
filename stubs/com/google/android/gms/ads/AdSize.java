// Stand-in for the AdMob SDK: the banner size the code names.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * No width or height here, unlike SDK sizes.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
