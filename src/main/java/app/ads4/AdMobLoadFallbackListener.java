/*
 * AdMob interstitial listener installed by AdLoadFallback.loadAdMobWithFallback: success sets the
 * show flags, failure moves on to Facebook, and open and close events go to AdManager's
 * closeCallback.
 */
package app.ads4;

import android.app.Activity;

import app.ads.BannerAdManager;
import app.ui.Logger;

public class AdMobLoadFallbackListener implements BannerAdManager.BannerAdCallback {


    public final AdManager adManager;
    public final Activity activity;

    public AdMobLoadFallbackListener(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad() {
        Logger.errorLog("AdManager", "Start load initInterstitialAd ADMOB > Failed > Load FACEBOOK");

        // The plain Facebook loader is used, and its listener only clears the flags on failure, so
        // a second failure ends the chain without looping back to AdMob. The flags are not changed
        // here.
        AdManager.loadFacebookInterstitial(adManager, activity);
    }

    @Override
    public void onAdClosed() {
        // Closing the ad maps to onAdFinished, the caller's "finished" signal.
        if (adManager.closeCallback != null) {
            adManager.closeCallback.onAdFinished();
        }
    }

    @Override
    public void onAdLoaded() {
        Logger.errorLog("AdManager", "Start load initInterstitialAd ADMOB > LOADED");
        adManager.showFacebookInterstitial = false;
        adManager.showAdMobInterstitial = true;
    }

    @Override
    public void onAdOpened() {
        // Opening the ad maps to onAdShown on the caller's callback.
        if (adManager.closeCallback != null) {
            adManager.closeCallback.onAdShown();
        }
    }
}
