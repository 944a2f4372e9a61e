package app.ads4;

import android.app.Activity;
import android.widget.LinearLayout;

import ads.facebook.FacebookAdManager;
import app.ads.BannerAdManager;
import app.ads2.AdListener2;
import app.ads2.AdNetwork;
import app.banner.BannerSize;
import app.ui.Scheduler;

/**
 * Loads one banner into container once the scheduler runs it, on the network order that callLoadAd
 * picks; the WithFallback orders try the other network once when the first fails. The listener
 * gets onAdLoaded(network) when a banner is shown and onAdLoadFailed when none could be loaded.
 */
public class CreateBannerTask implements Scheduler.Callback, AdManager.AdLoadCallback {
    public final AdManager adManager;
    public final Activity activity;
    public final LinearLayout container;
    public final BannerSize bannerSize;
    public final AdListener2 listener;
    public final String key;

    public CreateBannerTask(AdManager adManager, Activity activity, LinearLayout container, BannerSize bannerSize, AdListener2 listener, String key) {
        this.adManager = adManager;
        this.activity = activity;
        this.container = container;
        this.bannerSize = bannerSize;
        this.listener = listener;
        this.key = key;
    }

    @Override
    public void onComplete() {
        adManager.callLoadAd(this);
    }

    @Override
    public void loadAdMob() {
        loadAdMob(listener);
    }

    @Override
    public void loadFacebook() {
        loadFacebook(listener);
    }

    @Override
    public void loadAdMobWithFallback() {
        loadAdMob(new Fallback() {
            @Override
            public void onAdLoadFailed() {
                loadFacebook(listener);
            }
        });
    }

    @Override
    public void loadFacebookWithFallback() {
        loadFacebook(new Fallback() {
            @Override
            public void onAdLoadFailed() {
                loadAdMob(listener);
            }
        });
    }

    private void loadAdMob(AdListener2 l) {
        BannerAdManager.getInstance().loadBannerAd(activity, adManager.keyParams.admobKeys.admobBannerKey, container, bannerSize, l, key);
    }

    private void loadFacebook(AdListener2 l) {
        FacebookAdManager.getInstance().loadBanner(activity, adManager.keyParams.facebookKeys.facebookBannerKey, container, bannerSize, l, key);
    }

    /**
     * Passes every event to the caller's listener except the failure, which starts the other network.
     */
    private abstract class Fallback extends AdListener2 {
        @Override
        public void onAdFinished() {
            if (listener != null) listener.onAdFinished();
        }

        @Override
        public void onAdLoaded(AdNetwork network) {
            if (listener != null) listener.onAdLoaded(network);
        }
    }
}
