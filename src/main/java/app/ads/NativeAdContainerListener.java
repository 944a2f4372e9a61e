/*
 * Callback for a native ad load that shows the ad in a given container with the 300dp layout. It
 * asks the owning NativeAdManager to inflate a view. When the mediation adapter's class name ends
 * in FacebookMediationAdapter, it switches to a separate Facebook layout. It then fills the view
 * through the owner, replaces the container's contents with it, notifies the callback, and records
 * the ad under its key.
 */
package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.firemobile.writediary.notes.lite.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.facebook.AppUtils;
import app.ui.Logger;

public final class NativeAdContainerListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdView adView;
    public final Activity activity;
    public final LinearLayout container;
    public final NativeAdCallback listener;
    public AdOptions options;
    public final String key;
    public final NativeAdManager owner;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = this.owner.inflateNativeAdView(this.activity, this.adView);
        // Response info can be null, in which case the view from the owner is kept.
        if (nativeAd.getResponseInfo() != null) {
            String mediationAdapterClassName = nativeAd.getResponseInfo().getMediationAdapterClassName();
            if (!AppUtils.isBlank(mediationAdapterClassName) && mediationAdapterClassName.endsWith("FacebookMediationAdapter")) {
                Logger.debugLog("AdMobAdvanced", "AD is FACEBOOK 1");
                adView = (NativeAdView) LayoutInflater.from(this.activity).inflate(R.layout.facebook_native_layout_300dp, null);
            }
        }
        // Detached first because addView throws if the view already has a parent; a freshly
        // inflated Facebook layout has none.
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
        this.owner.fillAppInstallView300dp(nativeAd, adView, null);
        this.container.removeAllViews();
        this.container.addView(adView);
        // The callback fires before the ad is stored, so at that moment the ad is not yet in
        // adsByKey.
        if (this.listener != null) {
            this.listener.onAdReady();
        }
        // Only a non-empty key is stored. A null or empty key leaves adsByKey unchanged, and a
        // repeated key overwrites the earlier ad, which is destroyed.
        if (this.key != null && this.key.length() > 0) {
            NativeAd earlier = this.owner.adsByKey.put(this.key, nativeAd);
            if (earlier != null) earlier.destroy();
            Logger.taggedInfoLog("AdMobAdvanced", "Add keyManager = " + this.key + " unifiedNativeAdList.size = " + this.owner.adsByKey.size());
        }
    }

    public NativeAdContainerListener(NativeAdManager nativeAdManager, Activity activity, NativeAdView nativeAdView, LinearLayout container, NativeAdCallback listener, String key) {
        this.owner = nativeAdManager;
        this.activity = activity;
        this.adView = nativeAdView;
        this.container = container;
        this.listener = listener;
        this.key = key;
    }
}
