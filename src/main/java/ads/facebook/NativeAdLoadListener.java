/*
 * Receives single NativeAd load events from the Facebook SDK for one reloadAds request and keeps
 * the slot's views and height for the later fill. On load it first queues a NativeLoadedTask on
 * the Scheduler and then reports success to the AdLoadCallback, the reverse of BannerAdListener's
 * order. On error it forwards the SDK message and shows nothing.
 */
package ads.facebook;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import app.banner.AdHeight;
import app.ui.Logger;
import app.ui.Scheduler;

public class NativeAdLoadListener implements NativeAdListener {
    public final FacebookNativeAdManager owner;
    public final AdLoadCallback callback;
    public final Activity activity;
    public final NativeAd nativeAd;
    public final RelativeLayout layout;
    public final AdHeight height;
    public final LinearLayout container;

    public NativeAdLoadListener(FacebookNativeAdManager owner, AdLoadCallback callback, Activity activity, NativeAd nativeAd, RelativeLayout layout, AdHeight height, LinearLayout container) {
        this.owner = owner;
        this.callback = callback;
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.layout = layout;
        this.height = height;
        this.container = container;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Logger.taggedInfoLog("FacebookAdvanced", ">> onMediaDownloaded");
    }


    @Override
    public void onAdLoaded(Ad ad) {
        Logger.taggedInfoLog("FacebookAdvanced", "onAdLoaded");
        // The SDK's Ad is passed along so the task can skip it unless it is this listener's
        // nativeAd.
        Scheduler.getInstance().postCallback(new NativeLoadedTask(this, ad));
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Ad error
        String errorMsg = error.getErrorMessage();
        // The callback may be null here, and then the failure is only logged.
        Logger.errorLog("FacebookAdvanced", "reloadAds onError = " + errorMsg + ";errorCode = " + error.getErrorCode());
        if (callback != null) {
            callback.onError(errorMsg);
        }
    }
}
