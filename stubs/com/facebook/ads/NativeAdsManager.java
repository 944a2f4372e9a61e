// Stand-in for Audience Network's NativeAdsManager: every prefetch ends in onAdError (no fill), the stack stays empty.
package com.facebook.ads;

import android.content.Context;

/**
 * onAdsLoaded is never called; nextNativeAd() returns null and the count stays 0.
 */
public class NativeAdsManager {
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
    }

    public void loadAds(NativeAdBase.MediaCacheFlag flag) {
        AudienceNetworkAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdError(AdError.NO_FILL);
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public int getUniqueNativeAdCount() {
        return 0;
    }

    public NativeAd nextNativeAd() {
        return null;
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
