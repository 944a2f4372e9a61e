/*
 * Native ad strategy built per request by AdManager.loadNativeAd; it holds that request's views,
 * height, caller listener and keyControl, and callLoadAd calls one of its four methods. Each
 * method picks a placement key, then asks the AdMob or Facebook native manager to load into the
 * given views with a network-specific listener that receives the caller's listener. The key is the
 * network's advanced key unless AdManager.useHeight100dp is on and the request is HEIGHT_100DP, in
 * which case the network's 100dp banner key is used.
 */
package app.ads4;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.NativeAdManager;
import app.ads2.AdListener2;
import app.banner.AdHeight;
import app.ui.Logger;

import ads.facebook.FacebookNativeAdManager;

public class NativeAdLoader implements AdManager.AdLoadCallback {

    public final AdManager adManager;
    public final Activity activity;
    public final LinearLayout nativeContentView;
    public final RelativeLayout nativeAppInstallView;
    public final AdHeight heightBanner;
    public final AdListener2 listener;
    public final String keyControl;
    public final NativeAdView nativeAdViewInstall;

    public NativeAdLoader(AdManager adManager, Activity activity, LinearLayout nativeContentView, RelativeLayout nativeAppInstallView, AdHeight heightBanner, AdListener2 listener, String keyControl, NativeAdView nativeAdViewInstall) {
        this.adManager = adManager;
        this.activity = activity;

        this.nativeContentView = nativeContentView;
        this.nativeAppInstallView = nativeAppInstallView;
        this.heightBanner = heightBanner;
        this.listener = listener;
        this.keyControl = keyControl;
        this.nativeAdViewInstall = nativeAdViewInstall;
    }

    @Override
    public void loadAdMob() {
        // With ads disabled, nothing is requested and the caller's listener is not notified from
        // here.
        if (adManager.adEnabled) {

            String admobKey = adManager.keyParams.admobKeys.admobAdvancedKey;
            // Example: useHeight100dp true with HEIGHT_100DP selects admobBanner100Key; with
            // useHeight100dp false, admobAdvancedKey is kept at any height.
            if (adManager.useHeight100dp && heightBanner == AdHeight.HEIGHT_100DP) {
                admobKey = adManager.keyParams.admobKeys.admobBanner100Key;
            }
            // AdMob requests take nativeAdViewInstall, while the Facebook requests below take
            // nativeAppInstallView instead; all four requests pass null in the same position.
            NativeAdManager.getInstance().requestAdAppInstall(activity, admobKey, heightBanner, nativeContentView, nativeAdViewInstall, new AdMobNativeListener(adManager, listener), null, keyControl);
        }
    }

    @Override
    public void loadFacebook() {
        if (adManager.adEnabled) {
            String facebookKey = adManager.keyParams.facebookKeys.facebookAdvancedKey;
            if (adManager.useHeight100dp && heightBanner == AdHeight.HEIGHT_100DP) {
                facebookKey = adManager.keyParams.facebookKeys.facebookBanner100Key;
            }
            FacebookNativeAdManager.getInstance().reloadAds(activity, facebookKey, nativeContentView, nativeAppInstallView, heightBanner, new FacebookNativeListener(adManager, listener), null, keyControl);
        }
    }

    @Override
    public void loadAdMobWithFallback() {
        if (adManager.adEnabled) {
            // request load native ads

            String admobKey = adManager.keyParams.admobKeys.admobAdvancedKey;
            if (adManager.useHeight100dp && heightBanner == AdHeight.HEIGHT_100DP) {
                admobKey = adManager.keyParams.admobKeys.admobBanner100Key;
            }

            // The AdMob-first listener is given nativeAppInstallView, the view that the Facebook
            // request takes, along with the activity, height and keyControl.
            NativeAdManager.getInstance().requestAdAppInstall(activity, admobKey, heightBanner, nativeContentView, nativeAdViewInstall, new AdMobToFacebookListener(adManager, heightBanner, activity, nativeContentView, nativeAppInstallView, listener, keyControl), null, keyControl);
        }
    }

    @Override
    public void loadFacebookWithFallback() {
        if (adManager.adEnabled) {
            Logger.errorLog("AdManager", "LOAD_FACEBOOK_FAIL_LOAD_ADMOB \t Start load Facebook if fail then load AdMob");


            // request load native ads start with Facebook then AdMob
            String facebookKey = adManager.keyParams.facebookKeys.facebookAdvancedKey;
            if (adManager.useHeight100dp && heightBanner == AdHeight.HEIGHT_100DP) {
                facebookKey = adManager.keyParams.facebookKeys.facebookBanner100Key;
            }

            // Mirror of the AdMob-first case: this listener is given nativeAdViewInstall, the view
            // that the AdMob request takes.
            FacebookNativeAdManager.getInstance().reloadAds(activity, facebookKey, nativeContentView, nativeAppInstallView, heightBanner, new FacebookToAdMobListener(adManager, heightBanner, activity, nativeContentView, nativeAdViewInstall, listener, keyControl), null, keyControl);
        }
    }
}
