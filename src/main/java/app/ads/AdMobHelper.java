/*
 * Starts the Mobile Ads SDK with an AdInitListener and holds the static flag that the listener
 * reads for adapter logging.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public final class AdMobHelper {
    public static boolean logAdapterStatus;

    public static void setLogAdapterStatus(boolean log) {
        logAdapterStatus = log;
    }

    public static final void initialize(Context context) {
        MobileAds.initialize(context, new AdInitListener());
    }
}
