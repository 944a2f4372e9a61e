// Stand-in for the AdMob native ad; the stand-in loaders never deliver one.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.gms.ads.ResponseInfo;

/**
 * Abstract accessors only; these loaders never create an instance.
 */
public abstract class NativeAd {
    public abstract Bundle getExtras();

    public abstract String getHeadline();

    public abstract String getCallToAction();

    public abstract String getBody();

    public abstract String getStore();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract Image getIcon();

    public abstract ResponseInfo getResponseInfo();

    public abstract void destroy();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
