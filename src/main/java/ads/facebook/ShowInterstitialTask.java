/*
 * Scheduler callback that shows the manager's interstitial only when ads are enabled and the ad
 * exists, is loaded and is not invalidated.
 */
package ads.facebook;

import app.ui.Scheduler;

// Shows the loaded interstitial; reports it as dismissed whenever it cannot be shown
public class ShowInterstitialTask implements Scheduler.Callback {
    public final FacebookAdManager manager;

    public ShowInterstitialTask(FacebookAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete() {
        if (manager.enabled) {
            if (manager.interstitialAd != null) {
                if (manager.interstitialAd.isAdLoaded() && !manager.interstitialAd.isAdInvalidated()) {
                    // A false return from show() is treated like every other unshown case, so a
                    // waiting caller still gets onAdDismissed and can continue.
                    if (!manager.interstitialAd.show()) {
                        if (manager.callback != null) {
                            manager.callback.onAdDismissed();
                        }
                    }
                } else {
                    if (manager.callback != null) {
                        manager.callback.onAdDismissed();
                    }
                }
            } else {
                if (manager.callback != null) {
                    manager.callback.onAdDismissed();
                }
            }
        } else {
            if (manager.callback != null) {
                manager.callback.onAdDismissed();
            }
        }
    }
}
