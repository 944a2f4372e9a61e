package app.ads4;

import app.ads.NativeAdCallback;
import app.ads2.AdListener2;
import app.ads2.AdNetwork;

/**
 * AdMob native result for one slot: loaded is passed on as onAdLoaded(ADMOB), an error as
 * onAdLoadFailed.
 */
public class AdMobNativeListener implements NativeAdCallback {
    public final AdManager adManager;
    public final AdListener2 listener;

    public AdMobNativeListener(AdManager adManager, AdListener2 listener) {
        this.adManager = adManager;
        this.listener = listener;
    }

    @Override
    public void onAdReady() {
        if (listener != null) {
            listener.onAdLoaded(AdNetwork.ADMOB);
        }
    }

    @Override
    public void onError(String errorMessage) {
        if (listener != null) {
            listener.onAdLoadFailed();
        }
    }
}
