/*
 * Facebook interstitial listener installed by AdLoadFallback.loadFacebookWithFallback: a loaded ad
 * selects Facebook for showInterstitial, a failure hands over to AdMob, and shown and dismissed
 * events go to AdManager's closeCallback.
 */
package app.ads4;

import android.app.Activity;

import ads.facebook.FacebookAdManager;
import app.ui.Logger;

public class FacebookInterstitialFallbackListener implements FacebookAdManager.Callback {
    public final AdManager adManager;
    public final Activity activity;

    public FacebookInterstitialFallbackListener(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdFailed() {
        Logger.errorLog("AdManager", "Load initInterstitialAd Facebook Error");
        // The plain AdMob loader is used, so if AdMob also fails, its listener clears both flags
        // and no further network is tried.
        AdManager.loadAdMobInterstitial(adManager, activity);
    }

    @Override
    public void onAdShown() {
        // Shown maps to onAdShown, and dismissal below maps to onAdFinished.
        if (adManager.closeCallback != null) {
            adManager.closeCallback.onAdShown();
        }
    }

    @Override
    public void onAdDismissed() {
        if (adManager.closeCallback != null) {
            adManager.closeCallback.onAdFinished();
        }
        Logger.errorLog("AdManager", "Close initInterstitialAd Facebook");
    }

    @Override
    public void onAdLoaded() {
        // Selecting Facebook clears the AdMob flag, because showInterstitial checks AdMob first.
        adManager.showFacebookInterstitial = true;
        adManager.showAdMobInterstitial = false;
        Logger.errorLog("AdManager", "Load initInterstitialAd Facebook done");

    }
}
