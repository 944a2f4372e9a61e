package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Completes a load started by FullAdManager.startLoad. On success it stores the ad; on failure it
 * clears it.
 */
public class FullAdLoadCallback extends InterstitialAdLoadCallback {


    public final FullAdManager manager;


    public FullAdLoadCallback(FullAdManager manager) {

        this.manager = manager;


    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);


        // Handle the error.

        manager.interstitialAd = null;

        // Clearing the flag on failure lets the next startLoad retry. Otherwise every later call
        // would take the "already loading" branch.
        manager.loading = false;


        BannerAdManager.BannerAdCallback listener = manager.listener;

        if (listener != null) {

            listener.onAdFailedToLoad();
        }


        if (manager.debug) {
            String msg = "loadFullAd > onAdFailedToLoad: " + loadAdError.toString();
            manager.logInfo(msg);

        }

    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);

        manager.loading = false;

        // Stored before the listener is notified, so the listener can show it at once.
        manager.interstitialAd = interstitialAd;

        BannerAdManager.BannerAdCallback listener = manager.listener;

        if (listener != null) {
            listener.onAdLoaded();
        }


        if (manager.debug) {
            String msg = "loadFullAd > onAdLoaded: " + interstitialAd.getResponseInfo().getMediationAdapterClassName();
            manager.logInfo(msg);

        }

    }
}
