package app.ads4;

import ads.facebook.AdLoadCallback;
import app.ads2.AdListener2;
import app.ads2.AdNetwork;

/**
 * Facebook native result for one slot: loaded is passed on as onAdLoaded(FACEBOOK), an error as
 * onAdLoadFailed.
 */
public class FacebookNativeListener implements AdLoadCallback {
    public final AdManager adManager;
    public final AdListener2 listener;

    public FacebookNativeListener(AdManager adManager, AdListener2 listener) {
        this.adManager = adManager;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded(AdNetwork.FACEBOOK);
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (listener != null) {
            listener.onAdLoadFailed();
        }
    }
}
