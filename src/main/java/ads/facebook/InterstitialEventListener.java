/*
 * Relays Audience Network interstitial events to the owning manager's callback, checking it for
 * null each time and logging each event.
 */
package ads.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.ui.Logger;

public class InterstitialEventListener implements InterstitialAdListener {

    /**
     * The callback is read through this manager on every event, so a callback set after loading
     * started still receives later events.
     */
    public final FacebookAdManager manager;

    public InterstitialEventListener(FacebookAdManager facebookAdManager) {
        this.manager = facebookAdManager;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (manager.callback != null) {
            manager.callback.onAdFailed();
        }

        Logger.errorLog("FacebookAd", "initInterstitialAd onError = " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (manager.callback != null) {
            manager.callback.onAdLoaded();
        }

        Logger.debugLog("FacebookAd", "initInterstitialAd onAdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (manager.callback != null) {
            manager.callback.onAdClicked();
        }

        Logger.debugLog("FacebookAd", "initInterstitialAd onAdClicked");
    }

    /**
     * Impressions are neither forwarded nor logged.
     */
    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        if (manager.callback != null) {
            manager.callback.onAdShown();
        }

        Logger.debugLog("FacebookAd", "initInterstitialAd onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (manager.callback != null) {
            manager.callback.onAdDismissed();
        }

        Logger.debugLog("FacebookAd", "initInterstitialAd onInterstitialDismissed");
        // Reloads the same interstitial with this listener after dismissal so that the next show
        // attempt can find a loaded ad.
        manager.loadInterstitial(this);
    }
}
