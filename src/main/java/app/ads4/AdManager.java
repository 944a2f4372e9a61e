/*
 * Decides which ad network to load from and shows whichever interstitial loaded. callLoadAd reads
 * the remote Advertisement settings and calls one of the four AdLoadCallback methods, which
 * AdLoadFallback implements for interstitials and NativeAdLoader for native ads. The load
 * listeners write showAdMobInterstitial and showFacebookInterstitial back into this manager, and
 * showInterstitial reads those flags, so a load must complete before a show can display anything.
 * The listeners in this package report shown and finished events through closeCallback, which
 * showInterstitial sets.
 */
package app.ads4;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privoza.networklibs.core.model.Advertisement;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.BannerAdManager;
import app.ads.FullAdManager;
import app.ads.FullAdShowCallback;
import app.ads.NativeAdManager;
import app.ads2.AdListener2;
import app.banner.AdHeight;
import app.ui.Logger;
import app.ui.Scheduler;

import ads.facebook.AppUtils;
import ads.facebook.FacebookAdManager;
import ads.facebook.FacebookNativeAdManager;
import ads.facebook.ShowInterstitialTask;

public class AdManager {


    /**
     * Shared manager that getInstance creates on first use and destroy clears.
     */
    public static AdManager instance = null;

    /**
     * Must be set before any load: callLoadAd returns without loading while it is null, and the
     * loaders read the AdMob and Facebook key sets from it without null checks.
     */
    public AdKeyParameters keyParams;

    /**
     * adEnabled is the master switch checked by every load and show path; fullScreenEnabled gates
     * showInterstitial and nativeEnabled gates loadNativeAd.
     */
    public boolean adEnabled = true, useTestAds = false, fullScreenEnabled = true, bannerEnabled = true, nativeEnabled = true;
    /**
     * When true, NativeAdLoader uses the 100dp banner keys instead of the advanced keys for
     * HEIGHT_100DP requests.
     */
    public boolean useHeight100dp = false;
    /**
     * Remote network choice read by callLoadAd; null means Facebook first with AdMob as fallback.
     */
    public Advertisement advertisement = null;

    /**
     * Set by the load listeners: a successful load sets its own network's flag and clears the
     * other, and a failure in a non-fallback listener clears both. showInterstitial checks AdMob
     * first.
     */
    public boolean showAdMobInterstitial = false, showFacebookInterstitial = false;


    /**
     * onAdFinished on this callback is the "finished, carry on" signal: ad closed, ad disabled or
     * nothing to show. onAdShown is sent when the ad is shown.
     */
    public AdListener2 closeCallback = null;

    public AdManager() {
        Logger.errorLog("AdManager", "Create new AdManager");

        useTestAds = false;
        fullScreenEnabled = true;
        bannerEnabled = true;
        nativeEnabled = true;
        showAdMobInterstitial = false;
        showFacebookInterstitial = false;
        closeCallback = null;
        advertisement = null;
        // Installs a FallbackListener that holds this manager. This replaces any listener left by
        // an earlier manager.
        FacebookNativeAdManager.getInstance().fallbackListener = new AdMobStateHolder(this);

    }

    /**
     * Loads a Facebook interstitial with no fallback: FacebookInterstitialListener replaces the
     * shared Facebook manager's callback, so a failure only clears both show flags. The fallback
     * listeners call this after their own network fails, which ends the chain.
     */
    public static void loadFacebookInterstitial(AdManager adManager, Activity activity) {
        Logger.errorLog("AdManager", "Start load initInterstitialAd Facebook");
        if (adManager.adEnabled) {
            FacebookAdManager.getInstance().callback = new FacebookInterstitialListener(adManager);
            FacebookAdManager.getInstance().prepareInterstitial(activity, adManager.keyParams.facebookKeys.facebookFullKey);
        }
    }


    /**
     * AdMob counterpart of loadFacebookInterstitial: AdMobInterstitialListener becomes the shared
     * banner manager's listener and the full-screen key starts the request; on failure both flags
     * are cleared and nothing else is tried.
     */
    public static void loadAdMobInterstitial(AdManager adManager, Activity activity) {
        if (adManager.adEnabled) {
            Logger.errorLog("AdManager", "Start load initInterstitialAd AdMob");

            BannerAdManager.getInstance().listener = new AdMobInterstitialListener(adManager);

            BannerAdManager.getInstance().init(activity, adManager.keyParams.admobKeys.admobFullKey);
        }
    }


    /**
     * Before building the first manager, clears the static instance fields of the Facebook native,
     * AdMob native and banner managers, so those instances are dropped together with any earlier
     * AdManager.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            FacebookNativeAdManager.instance = null;
            NativeAdManager.instance = null;
            BannerAdManager.instance = null;

            instance = new AdManager();

            Logger.errorLog("AdManager", "Create new AdManager");
        }

        return instance;
    }


    /**
     * Drops the shared instance, so the next getInstance rebuilds it and the managers it resets.
     */
    public void destroy() {
        instance = null;
    }

    /**
     * Picks one load path per call and runs it on the given strategy; with no keyParams or with
     * ads disabled it returns without calling the strategy.
     */
    public final void callLoadAd(AdLoadCallback adLoadCallback) {
        if (keyParams == null) {
            return;
        }
        if (!adEnabled) {
            return;
        }

        if (advertisement == null) {
            Logger.errorLog("AdManager", "CallLoadAd: \t advertisement = null, First load Facebook, fail load AdMob");
            adLoadCallback.loadFacebookWithFallback();
        } else if (advertisement.isAdMob() && advertisement.isFacebook()) {
            // With both networks on and isTypeAdFirst true, the order depends on whether the
            // device country is in the Facebook target list.
            if (advertisement.isTypeAdFirst()) {
                Logger.errorLog("AdManager", "CallLoadAd: \t  isTypeAdFirst = true");
                String country = advertisement.getLocal();
                String facebookCountry = advertisement.getListCountryFacebookTarget();
                String[] targetCountries = null;
                if (!AppUtils.isBlank(facebookCountry)) {
                    // Entries are compared by exact equals with no trimming: "US,VN" splits into
                    // "US" and "VN" and matches a local "VN", while "US, VN" yields " VN", which
                    // does not match.
                    targetCountries = facebookCountry.split(",");
                }
                boolean isContainTargetFacebookCountry = false;
                // A blank local country or a blank target list leaves the flag false, which leads
                // to Facebook first below.
                if (!AppUtils.isBlank(country) && targetCountries != null && targetCountries.length > 0) {
                    for (String targetCountry : targetCountries) {
                        if (targetCountry.equals(country)) {
                            isContainTargetFacebookCountry = true;
                            break;
                        }
                    }
                }
                if (isContainTargetFacebookCountry) {
                    Logger.errorLog("AdManager", "CallLoadAd: \t  Load AdMob if fail load Facebook. isContainTargetFacebookCountry = true");
                    adLoadCallback.loadAdMobWithFallback();
                } else {
                    Logger.errorLog("AdManager", "CallLoadAd: \t  Load Facebook if fail load AdMob");
                    adLoadCallback.loadFacebookWithFallback();
                }
            } else {
                Logger.errorLog("AdManager", "CallLoadAd: \t  isTypeAdFirst = false, Load AdMob if fail load Facebook");
                adLoadCallback.loadAdMobWithFallback();
            }
        } else if (advertisement.isFacebook()) {
            Logger.errorLog("AdManager", "CallLoadAd: \t  Load only Facebook");
            adLoadCallback.loadFacebook();
        } else if (advertisement.isAdMob()) {
            Logger.errorLog("AdManager", "CallLoadAd: \t  Load only AdMob");
            adLoadCallback.loadAdMob();
        }
    }

    public void loadNativeAd(Activity activity, LinearLayout nativeContentView, NativeAdView nativeAdViewInstall, RelativeLayout nativeAppInstallView, AdHeight heightBanner, AdListener2 listener, String keyControl) {
        // When skipped, the listener gets onAdFinished at once so the caller can continue without an
        // ad. If keyParams is null, callLoadAd returns and the listener is never called.
        if (!adEnabled || !nativeEnabled || !AppUtils.isNetworkAvailable(activity)) {
            listener.onAdFinished();
            return;
        }
        // The NativeAdLoader holds this request's views, height, listener and keyControl, and
        // callLoadAd chooses which of its four methods runs.
        callLoadAd(new NativeAdLoader(this, activity, nativeContentView, nativeAppInstallView, heightBanner, listener, keyControl, nativeAdViewInstall));


    }

    /**
     * Releases every ad stored under the key across the AdMob native, Facebook native, Facebook
     * native banner, AdMob banner and Facebook banner maps; a key with no entries leaves all maps
     * unchanged.
     */
    public void destroyNativeAd(String key) {
        destroyAdMobNative(key);
        destroyFacebook(key);
    }

    /**
     * Besides the Facebook native and native banner ads, this also destroys the AdMob banner
     * AdView and the Facebook banner stored under the same key.
     */
    private void destroyFacebook(String key) {

        FacebookNativeAdManager facebookAdManager = FacebookNativeAdManager.getInstance();
        com.facebook.ads.NativeAd nativeAd = facebookAdManager.nativeAds.get(key);

        if (nativeAd != null) {
            // The entry leaves the map before the ad's views are unregistered and the ad is
            // destroyed, so the logged size already excludes it.
            facebookAdManager.nativeAds.remove(key);
            nativeAd.unregisterView();
            nativeAd.destroy();
            Logger.taggedInfoLog("FacebookAdvanced", "destroy keyManager = " + key + " \t nativeAdHashMap.size = " + facebookAdManager.nativeAds.size());
        }


        NativeBannerAd nativeAdBase = facebookAdManager.nativeBannerAds.get(key);

        if (nativeAdBase != null) {
            facebookAdManager.nativeBannerAds.remove(key);
            nativeAdBase.unregisterView();
            nativeAdBase.destroy();
            Logger.taggedInfoLog("FacebookAdvanced", "destroy keyManager = " + key + " \t nativeBannerAdHashMap.size = " + facebookAdManager.nativeBannerAds.size());
        }


        BannerAdManager bannerAdManager = BannerAdManager.getInstance();
        AdView adView = bannerAdManager.adViews.get(key);
        if (adView != null) {
            adView.destroy();
            bannerAdManager.adViews.remove(key);
        }

        // clean up Facebook ads
        FacebookAdManager facebookBannerManager = FacebookAdManager.getInstance();
        // The Facebook banner map is only touched when that manager is enabled and has a map;
        // otherwise any banner under the key stays in place.
        if (facebookBannerManager.enabled && facebookBannerManager.banners != null) {
            com.facebook.ads.AdView facebookAdView = facebookBannerManager.banners.get(key);

            if (facebookAdView != null) {
                // A NullPointerException during teardown is printed and swallowed, and the banner
                // entry is removed either way.
                try {
                    facebookAdView.removeAllViews();
                    facebookAdView.destroy();
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
                Logger.taggedInfoLog("AdManager", "Facebook : Destroy adView");

                facebookBannerManager.banners.remove(key);
            }
        }
    }

    private void destroyAdMobNative(String nativeKeyManager) {

        NativeAdManager nativeAdManager = NativeAdManager.getInstance();
        NativeAd unifiedNativeAd = nativeAdManager.adsByKey.get(nativeKeyManager);

        // The size is logged before removal, so it still counts this ad.
        if (unifiedNativeAd != null) {
            Logger.debugLog("AdMobAdvanced", "destroy UnifiedNativeAd keyManager = " + nativeKeyManager + " \t nativeAdViewHashMap.size = " + nativeAdManager.adsByKey.size());

            nativeAdManager.adsByKey.remove(nativeKeyManager);
            unifiedNativeAd.destroy();
        }

    }

    /**
     * closeCallback is replaced before any check, so later open, close or dismiss events from the
     * load listeners go to this caller.
     */
    public void showInterstitial(Activity activity, AdListener2 callback) {
        closeCallback = callback;
        // The disabled path finishes at once through onAdFinished.
        if (!adEnabled || !fullScreenEnabled) {
            if (callback != null) {
                callback.onAdFinished();
            }
            return;
        }
        Logger.errorLog(
                "AdManager",
                "Show InterstitialAd: Call Show Full showInterstitialAdMob = " + showAdMobInterstitial + " showInterstitialFacebook = " + showFacebookInterstitial);

        if (showAdMobInterstitial) {
            Logger.errorLog("AdManager", "Show InterstitialAd: \t  Show Full AdMob");
            BannerAdManager bannerAdManager = BannerAdManager.getInstance();
            // Each case where no AdMob interstitial can be shown falls back to the banner
            // manager's listener. When that listener is AdMobInterstitialListener or
            // AdMobLoadFallbackListener, its onAdClosed sends onAdFinished to closeCallback.
            if (bannerAdManager.enabled && activity != null) {
                if (FullAdManager.getInstance().interstitialAd != null) {
                    FullAdManager fullAdManager = FullAdManager.getInstance();
                    // Rather than showing on a finishing activity, the full-screen manager's
                    // listener is told the ad closed.
                    if (activity.isFinishing()) {
                        BannerAdManager.BannerAdCallback fullAdListener = fullAdManager.listener;
                        if (fullAdListener != null) {
                            fullAdListener.onAdClosed();
                        }
                    } else {
                        InterstitialAd interstitialAd = fullAdManager.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(new FullAdShowCallback(fullAdManager, activity));
                            fullAdManager.interstitialAd.show(activity);
                        }
                    }
                } else {
                    BannerAdManager.BannerAdCallback bannerListener = bannerAdManager.listener;
                    if (bannerListener != null) {
                        bannerListener.onAdClosed();
                    }
                }

            } else {
                BannerAdManager.BannerAdCallback bannerListener = bannerAdManager.listener;
                if (bannerListener != null) {
                    bannerListener.onAdClosed();
                }
            }
        } else if (showFacebookInterstitial) {
            Logger.errorLog("AdManager", "Show InterstitialAd: \t  Show Full Facebook");
            FacebookAdManager facebookAdManager = FacebookAdManager.getInstance();
            Scheduler.getInstance().execute(new ShowInterstitialTask(facebookAdManager));
        } else if (closeCallback != null) {
            closeCallback.onAdFinished();
        }
    }

    /**
     * The four load strategies that callLoadAd chooses from; in AdLoadFallback the WithFallback
     * forms try the other network when the first fails, and the plain forms use one network only.
     */
    public interface AdLoadCallback {
        void loadAdMob();

        void loadFacebook();

        void loadAdMobWithFallback();

        void loadFacebookWithFallback();
    }


}
