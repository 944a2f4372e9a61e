/*
 * Because it extends FacebookNativeListener, a successful Facebook load is still reported as
 * onAdLoaded(FACEBOOK). Only onError is overridden: it asks NativeAdManager.requestAdAppInstall
 * for an AdMob native ad in the same container and NativeAdView, with the same height and key.
 */
package app.ads4;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.NativeAdManager;
import app.ads2.AdListener2;
import app.banner.AdHeight;
import app.ui.Logger;

/**
 * Facebook native result that retries the slot once on AdMob when Facebook fails.
 */
public class FacebookToAdMobListener extends FacebookNativeListener {
    public final AdHeight height;
    public final Activity activity;
    public final LinearLayout container;
    public final NativeAdView nativeAdView;
    public final String key;

    public FacebookToAdMobListener(AdManager adManager, AdHeight height, Activity activity, LinearLayout container, NativeAdView nativeAdView, AdListener2 listener, String key) {
        super(adManager, listener);
        this.height = height;
        this.activity = activity;
        this.container = container;
        this.nativeAdView = nativeAdView;
        this.key = key;
    }

    @Override
    public void onError(String errorMsg) {
        Logger.errorLog("AdManager", "Native Facebook failed > load AdMob: " + errorMsg);
        String admobKey = adManager.keyParams.admobKeys.admobAdvancedKey;
        // The 100dp banner key is chosen only when the manager flag is set and the height is
        // HEIGHT_100DP; every other case keeps the advanced key.
        if (adManager.useHeight100dp && height == AdHeight.HEIGHT_100DP) {
            admobKey = adManager.keyParams.admobKeys.admobBanner100Key;
        }
        // A plain AdMobNativeListener receives the retry's result, so an AdMob error ends the
        // chain with onAdLoadFailed.
        NativeAdManager.getInstance().requestAdAppInstall(activity, admobKey, height, container, nativeAdView, new AdMobNativeListener(adManager, listener), null, key);
    }
}
