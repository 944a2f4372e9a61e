/*
 * Relays an interstitial's full-screen events to the FullAdManager's listener and keeps the
 * manager's ad state in step. Showing reports onAdOpened. Dismissal reports onAdClosed, drops the
 * shown ad and starts the next load with the stored activity. A failure to show also reports
 * onAdClosed but leaves interstitialAd and loading unchanged.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullAdShowCallback extends FullScreenContentCallback {

    public final FullAdManager manager;
    /**
     * Kept so that the reload after dismissal has an activity to pass to startLoad.
     */
    public final Activity activity;

    public FullAdShowCallback(FullAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        BannerAdManager.BannerAdCallback listener = manager.listener;
        if (listener != null) {
            listener.onAdClosed();
        }

        // The shown ad is cleared first, because startLoad loads only while interstitialAd is
        // null.
        manager.interstitialAd = null;
        manager.startLoad(activity);

        FullAdManager.log(manager, "showAd > onAdDismissedFullScreenContent > RELOAD");
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // The ad is not cleared on this path, so a later startLoad finds interstitialAd set and
        // reports it as loaded again instead of requesting a new one.
        BannerAdManager.BannerAdCallback listener = manager.listener;
        if (listener != null) {
            listener.onAdClosed();
        }

        if (manager.debug) {
            String msg = "showAd > onAdFailedToShowFullScreenContent: " + adError.getMessage()
                    + "; code = " + adError.getCode();
            manager.logInfo(msg);
        }
        super.onAdFailedToShowFullScreenContent(adError);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        BannerAdManager.BannerAdCallback listener = manager.listener;
        if (listener != null) {
            listener.onAdOpened();
        }

        FullAdManager.log(manager, "showAd > onAdShowedFullScreenContent");
        super.onAdShowedFullScreenContent();
    }
}
