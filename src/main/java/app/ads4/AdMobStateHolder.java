package app.ads4;

import ads.facebook.FallbackListener;

/**
 * The FallbackListener each AdManager installs on FacebookNativeAdManager; the Facebook timeout check
 * reads the manager's advertisement through it.
 */
public class AdMobStateHolder implements FallbackListener {
    public final AdManager adManager;

    public AdMobStateHolder(AdManager adManager) {
        this.adManager = adManager;
    }
}
