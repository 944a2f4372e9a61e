/*
 * Terminal Facebook interstitial listener installed by AdManager.loadFacebookInterstitial, which
 * is also reached after an AdMob fallback fails; it sets the show flags from load results and
 * forwards shown and dismissed events to closeCallback.
 */
package app.ads4;

import ads.facebook.FacebookAdManager;
import app.ui.Logger;

public class FacebookInterstitialListener implements FacebookAdManager.Callback {
    public final AdManager adManager;

    public FacebookInterstitialListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdFailed() {
        // No further network is tried; with both flags clear, showInterstitial sends onAdFinished
        // at once.
        adManager.showFacebookInterstitial = false;
        adManager.showAdMobInterstitial = false;
        Logger.errorLog("AdManager", "Load initInterstitialAd Facebook Error");

    }

    @Override
    public void onAdShown() {
        if (adManager.closeCallback != null) {
            adManager.closeCallback.onAdShown();
        }
    }

    @Override
    public void onAdDismissed() {
        // Dismissal is reported through onAdFinished, the caller's "finished" signal.
        if (adManager.closeCallback != null) {
            adManager.closeCallback.onAdFinished();
        }
        Logger.errorLog("AdManager", "Close initInterstitialAd Facebook");
    }

    @Override
    public void onAdLoaded() {
        // Facebook becomes the network that showInterstitial displays.
        adManager.showFacebookInterstitial = true;
        adManager.showAdMobInterstitial = false;
        Logger.errorLog("AdManager", "Load initInterstitialAd Facebook done");

    }
}
