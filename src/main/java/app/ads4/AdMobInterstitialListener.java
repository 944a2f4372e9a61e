/*
 * Terminal AdMob interstitial listener installed by loadAdMobInterstitial: load results set
 * AdManager's show flags, and open and close events go to its closeCallback.
 */
package app.ads4;

import app.ads.BannerAdManager;
import app.ui.Logger;

public class AdMobInterstitialListener implements BannerAdManager.BannerAdCallback {


    public final AdManager adManager;

    public AdMobInterstitialListener(AdManager adManager1) {
        adManager = adManager1;
    }

    @Override
    public void onAdFailedToLoad() {
        // A failure clears both flags with no retry, so the next showInterstitial sends
        // onAdFinished at once.
        adManager.showFacebookInterstitial = false;
        adManager.showAdMobInterstitial = false;
        Logger.errorLog("AdManager", "Load initInterstitialAd AdMob Error");
    }

    @Override
    public void onAdClosed() {
        // Closing maps to onAdFinished, the "finished" signal. Opening maps to onAdShown.
        if (adManager.closeCallback != null) {
            adManager.closeCallback.onAdFinished();
        }
        Logger.errorLog("AdManager", "Close initInterstitialAd AdMob");
    }

    @Override
    public void onAdLoaded() {
        // Marks AdMob as the loaded network, so showInterstitial takes its AdMob branch.
        adManager.showFacebookInterstitial = false;
        adManager.showAdMobInterstitial = true;
        Logger.errorLog("AdManager", "Load initInterstitialAd AdMob done");

    }

    @Override
    public void onAdOpened() {
        if (adManager.closeCallback != null) {
            adManager.closeCallback.onAdShown();
        }
    }


}
