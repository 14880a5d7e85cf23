// Stand-in for the AdMob SDK (no ad service here): initialising records nothing and asks no server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String appId;

    public static void initialize(Context context, String applicationId) {
        // Only stores the id; the SDK also initialises itself.
        appId = applicationId;
    }

    public static String getAppId() {
        return appId;
    }
}
