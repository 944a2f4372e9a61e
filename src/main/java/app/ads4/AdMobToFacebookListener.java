/*
 * Because it extends AdMobNativeListener, a successful AdMob load is still reported as
 * onAdLoaded(ADMOB). Only onError is overridden: it sends the same activity, container, layout,
 * height and key to FacebookNativeAdManager.reloadAds.
 */
package app.ads4;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ads.facebook.FacebookNativeAdManager;
import app.ads2.AdListener2;
import app.banner.AdHeight;
import app.ui.Logger;

/**
 * AdMob native result that retries the slot once on Facebook when AdMob fails.
 */
public class AdMobToFacebookListener extends AdMobNativeListener {
    public final AdHeight height;
    public final Activity activity;
    public final LinearLayout container;
    public final RelativeLayout layout;
    public final String key;

    public AdMobToFacebookListener(AdManager adManager, AdHeight height, Activity activity, LinearLayout container, RelativeLayout layout, AdListener2 listener, String key) {
        super(adManager, listener);
        this.height = height;
        this.activity = activity;
        this.container = container;
        this.layout = layout;
        this.key = key;
    }

    @Override
    public void onError(String errorMessage) {
        Logger.errorLog("AdManager", "Native AdMob failed > load Facebook: " + errorMessage);
        String facebookKey = adManager.keyParams.facebookKeys.facebookAdvancedKey;
        // The 100dp Facebook key is used only when both conditions hold. For example, a
        // HEIGHT_100DP slot with useHeight100dp false still loads the advanced key.
        if (adManager.useHeight100dp && height == AdHeight.HEIGHT_100DP) {
            facebookKey = adManager.keyParams.facebookKeys.facebookBanner100Key;
        }
        // The Facebook result goes to a plain FacebookNativeListener, so a second failure reaches
        // the caller as onAdLoadFailed instead of retrying again.
        FacebookNativeAdManager.getInstance().reloadAds(activity, facebookKey, container, layout, height, new FacebookNativeListener(adManager, listener), null, key);
    }
}
