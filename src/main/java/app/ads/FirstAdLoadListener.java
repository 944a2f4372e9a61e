/*
 * Native-ad load callback that clears the owning NativeAdManager's loading flag, pushes the loaded
 * ad onto its adStack and logs the new stack size.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ui.Logger;

public final class FirstAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdManager owner;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        this.owner.loading = false;
        this.owner.adStack.add(nativeAd);
        Logger.taggedInfoLog("AdMobAdvanced", "loadAdmobFirst Loaded >  ADD TO STACK: " + this.owner.adStack.size());
    }

    public FirstAdLoadListener(NativeAdManager owner) {
        this.owner = owner;
    }
}
