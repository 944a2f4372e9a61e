/*
 * Interstitial loading strategy that AdManager.callLoadAd drives by calling one of its four
 * methods. The plain methods delegate to AdManager's static loaders. The fallback methods first
 * install a fallback listener on the shared AdMob or Facebook manager and then start the request.
 * On failure that listener starts the other network's plain load, so one request tries at most two
 * networks.
 */
package app.ads4;

import android.app.Activity;

import ads.facebook.FacebookAdManager;
import app.ads.BannerAdManager;
import app.ui.Logger;

public class AdLoadFallback implements AdManager.AdLoadCallback {

    public final AdManager adManager;
    public final Activity activity;

    public AdLoadFallback(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void loadAdMob() {
        AdManager.loadAdMobInterstitial(adManager, activity);
    }

    @Override
    public void loadFacebook() {
        AdManager.loadFacebookInterstitial(adManager, activity);
    }

    @Override
    public void loadAdMobWithFallback() {
        if (adManager.adEnabled) {
            Logger.errorLog("AdManager", "Start load initInterstitialAd ADMOB");

            // Replaces whatever listener the shared manager held, so the results of this load
            // reach the fallback listener.
            BannerAdManager.getInstance().listener = new AdMobLoadFallbackListener(adManager, activity);

            BannerAdManager.getInstance().init(activity, adManager.keyParams.admobKeys.admobFullKey);
        }
    }

    @Override
    public void loadFacebookWithFallback() {
        if (adManager.adEnabled) {
            Logger.errorLog("AdManager", "Start load initInterstitialAd Facebook if fail then load initInterstitialAd AdMob");
            FacebookAdManager.getInstance().callback = new FacebookInterstitialFallbackListener(adManager, activity);
            FacebookAdManager.getInstance().prepareInterstitial(activity, adManager.keyParams.facebookKeys.facebookFullKey);
        }
    }
}
