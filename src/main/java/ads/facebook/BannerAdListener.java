/*
 * Receives native banner load events from the Facebook SDK for one reloadAds request and carries
 * what is needed to show that ad. On load it reports success to the caller's AdLoadCallback, then
 * queues a BannerLoadedTask on the Scheduler, which reads these fields to fill the view. On error
 * it only forwards the SDK message.
 */
package ads.facebook;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import app.ui.Logger;
import app.ui.Scheduler;

public class BannerAdListener implements NativeAdListener {
    public final FacebookNativeAdManager owner;
    public final AdLoadCallback callback;
    public final Activity activity;
    public final RelativeLayout layout;
    public final LinearLayout container;
    /**
     * The ad this listener was attached to. BannerLoadedTask fills the view from this field, not
     * from the Ad passed to onAdLoaded.
     */
    public final NativeBannerAd bannerAd;

    public BannerAdListener(FacebookNativeAdManager owner, AdLoadCallback callback, Activity activity, RelativeLayout layout, LinearLayout container, NativeBannerAd bannerAd) {
        this.owner = owner;
        this.callback = callback;
        this.activity = activity;
        this.layout = layout;
        this.container = container;
        this.bannerAd = bannerAd;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Logger.taggedInfoLog("FacebookAdvanced", ">> onMediaDownloaded NativeBannerAd");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Logger.taggedInfoLog("FacebookAdvanced", "onAdLoaded");
        if (callback != null) {
            callback.onAdLoaded();
        }

        Scheduler.getInstance().postCallback(new BannerLoadedTask(this));
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Ad error
        String errorMsg = error.getErrorMessage();
        // No view is filled on failure, and with a null callback the error shows up only in the
        // log.
        Logger.errorLog("FacebookAdvanced", "reloadAds onError = " + errorMsg + ";errorCode = " + error.getErrorCode());
        if (callback != null) {
            callback.onError(errorMsg);
        }
    }
}
