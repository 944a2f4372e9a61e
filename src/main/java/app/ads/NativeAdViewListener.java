/*
 * Callback for a native ad load that fills a caller-supplied NativeAdView with the 100dp layout
 * through the owning NativeAdManager. It moves that view into the given container in place of its
 * contents, notifies the callback, and records the ad under its key.
 */
package app.ads;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ui.Logger;

public final class NativeAdViewListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdView adView;
    public final LinearLayout container;
    public final NativeAdCallback listener;
    public AdOptions options;
    public final String key;
    public final NativeAdManager owner;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The same view object can be reused across loads, so it is removed from any current
        // parent first; addView would throw otherwise.
        ViewGroup parent = (ViewGroup) this.adView.getParent();
        if (parent != null) {
            parent.removeView(this.adView);
        }
        this.owner.fillAppInstallView100dp(nativeAd, this.adView, null);
        this.container.removeAllViews();
        this.container.addView(this.adView);
        // The listener is optional, and a null one is skipped.
        if(this.listener != null){
            this.listener.onAdReady();
        }
        // With a null or empty key the ad is shown but not kept. A repeated key replaces the
        // earlier entry in adsByKey, which is destroyed.
        boolean hasKey = this.key != null && this.key.length() > 0;
        if (!hasKey) return;
        NativeAd earlier = this.owner.adsByKey.put(this.key, nativeAd);
        if (earlier != null) earlier.destroy();
        Logger.taggedInfoLog("AdMobAdvanced", "Add keyManager1 100dp = " + this.key + " unifiedNativeAdList.size = " + this.owner.adsByKey.size());
    }

    public NativeAdViewListener(NativeAdManager nativeAdManager, NativeAdView nativeAdView, LinearLayout container, NativeAdCallback listener, String key) {
        this.owner = nativeAdManager;
        this.adView = nativeAdView;
        this.container = container;
        this.listener = listener;
        this.key = key;
    }
}
