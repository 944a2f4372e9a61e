/*
 * Sets up ads through shared singletons. initAds loads the ids, switches ads on and builds the
 * default keyParams, then starts AdMob. setAdInfo takes an advertisement and falls back to the
 * cached one or the default. It records that advertisement and copies any differing Facebook ids
 * into keyParams. initNetwork reads that advertisement and preloads native ads from one network.
 * Both preload methods read keyParams and do nothing while it is null, so initAds or setAdInfo
 * must run before initNetwork to get any preload.
 */
package ads.config;

import android.app.Activity;

import app.ads.AdMobHelper;
import app.ads.BannerAdManager;
import app.ads.NativeAdManager;
import ads.facebook.AdResultCallback;
import ads.facebook.AppUtils;
import ads.facebook.FacebookAdManager;
import ads.facebook.FacebookNativeAdManager;

import com.privoza.networklibs.core.model.Advertisement;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.ui.Logger;

import app.ads4.AdKeyParameters;
import app.ads4.AdManager;
import app.ads4.AdMobKeys;
import app.ads4.FacebookKeys;

import java.util.Objects;

/**
 * Holds the ad setup steps. All the state it writes lives in the AdManager, BannerAdManager,
 * FacebookAdManager and FacebookNativeAdManager singletons, not in this object.
 */
public class AdCommonConfigs {

    /**
     * Set on the first getInstance call; the getter does no locking.
     */
    public static AdCommonConfigs instance;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static AdCommonConfigs getInstance() {
        if (instance == null) {
            instance = new AdCommonConfigs();
        }
        return instance;
    }

    /**
     * Order matters here. The ids must be loaded from resources, and useTestAds cleared,
     * before createDefaultParams runs, so that the defaults are taken from AdIds.
     */
    public void initAds(Activity activity) {
        Logger.debugLog("AdCommonConfigs", "initAds");

        AdIds.loadIds(activity);

        AdManager.getInstance().useTestAds = false;

        AdManager adManager = AdManager.getInstance();
        adManager.adEnabled = true;
        // The banner and Facebook managers copy the flag's value at this moment, so a later change
        // to adEnabled does not reach them.
        BannerAdManager.getInstance().enabled = adManager.adEnabled;
        FacebookAdManager.getInstance().enabled = adManager.adEnabled;

        AdManager.getInstance().useHeight100dp = true;
        // The 100dp layout is switched on for the AdMob and the Facebook managers together.
        FacebookNativeAdManager.getInstance().use100dpLayout = true;
        // set default parameters
        AdManager.getInstance().keyParams = createDefaultParams();

        AdManager.getInstance().fullScreenEnabled = true;

        AdManager.getInstance().nativeEnabled = true;
        AdManager.getInstance().bannerEnabled = true;

        if (AdManager.getInstance().useTestAds) {
            AdMobHelper.initialize(activity);
        } else {
            AdMobHelper.initialize(activity);
        }
    }

    /**
     * Preloads from one network only. When both flags are set, isTypeAdFirst picks Facebook and
     * otherwise AdMob. Facebook alone picks Facebook, and every other case, AdMob alone or
     * neither, picks AdMob. With no advertisement stored it picks Facebook. The callback goes only
     * to the Facebook preload, so on the AdMob path this method never uses it.
     */
    public void initNetwork(Activity activity, AdResultCallback callback) {
        Logger.debugLog("AdCommonConfigs", "initAndPreloadNetwork > isRemoveAd False");
        Advertisement ad = AdManager.getInstance().advertisement;
        if (ad != null) {
            if (ad.isAdMob() && ad.isFacebook()) {
                if (ad.isTypeAdFirst()) {
                    preloadFacebook(activity, callback);
                } else {
                    preloadAdmob(activity);
                }
            } else if (ad.isFacebook()) {
                preloadFacebook(activity, callback);
            } else {
                preloadAdmob(activity);
            }
        } else {
            preloadFacebook(activity, callback);
        }
    }

    /**
     * True only when value1 is non-blank, as judged by AppUtils.isBlank, and differs from value2.
     * For example ("B2", "B1") gives true, ("", "B1") gives false, and ("B1", "B1") gives false. A
     * blank server value therefore never replaces a key.
     */
    public final boolean isChanged(String value1, String value2) {
        return !AppUtils.isBlank(value1) && !value1.equals(value2);
    }

    public final void preloadAdmob(Activity activity) {
        Logger.debugLog("AdCommonConfigs", "start > preloadAdmob > " + "Load ADMOB first to save to stack");
        AdKeyParameters keyAdParameter = AdManager.getInstance().keyParams;
        if (keyAdParameter != null) {
            // Asks for two native ads using the AdMob advanced key.
            NativeAdManager.getInstance().preloadAds(activity, keyAdParameter.admobKeys.admobAdvancedKey, 2);
        }
    }

    public final void preloadFacebook(Activity activity, AdResultCallback adResultCallback) {
        Logger.debugLog("AdCommonConfigs", "start > preloadFacebook");

        AdKeyParameters keyAdParameter = AdManager.getInstance().keyParams;
        if (keyAdParameter != null) {
            // Asks for two Facebook native ads using the advanced key, and hands on the callback.
            FacebookNativeAdManager.getInstance().preloadAds(activity, keyAdParameter.facebookKeys.facebookAdvancedKey,
                    2, adResultCallback);
        }
    }

    /**
     * Stores the advertisement. Then, unless useTestAds is set, it merges its Facebook
     * keys into keyParams and caches the result as JSON under CACHE_AD_PARAMETERS.
     */
    public void setAdInfo(Advertisement adItem) {
        Logger.debugLog("AdCommonConfigs", "setAdInfo");

        Advertisement advertisement = adItem;
        // fall back to the cached advertisement, else to the default one
        if (advertisement == null) {
            advertisement = AdIds.createDefaultAdvertisement();
            String adInfo = AppUtils.getString("CACHE_NAVIGATE_APP", "");
            if (!AppUtils.isBlank(adInfo)) {
                try {
                    // If parsing throws JsonParseException or returns null, the default
                    // advertisement built above is kept.
                    Advertisement cachedAdvertisement = AppUtils.parseAdvertisement(adInfo);
                    if (cachedAdvertisement != null) {
                        advertisement = cachedAdvertisement;
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
        }
        AdManager.getInstance().advertisement = advertisement;

        if (!AdManager.getInstance().useTestAds) {
            AdKeyParameters keyAdParameter = AdManager.getInstance().keyParams;
            // Reached when setAdInfo runs before initAds. The defaults are then built from
            // whatever AdIds holds at that moment.
            if (keyAdParameter == null) {
                Logger.debugLog("AdCommonConfigs", "setKeyChanges > KeyAdParameter: NULL");
                keyAdParameter = createDefaultParams();
                AdManager.getInstance().keyParams = keyAdParameter;
            }
            FacebookKeys facebookKeys = keyAdParameter.facebookKeys;

            // Each server value is compared with the resource id in AdIds, not with the current
            // key. For example, fbAdsBanner "B2" against AdIds.facebookBanner "B1" sets
            // facebookBannerKey to "B2". A server value equal to the resource id leaves the
            // current key as it is.
            boolean bannerChanged = isChanged(advertisement.getFbAdsBanner(),
                    AdIds.facebookBanner);
            boolean fullScreenChanged = isChanged(advertisement.getFbAdsFull(),
                    AdIds.facebookFull);
            boolean advancedChanged = isChanged(advertisement.getFbAdsNative(),
                    AdIds.facebookNative);
            boolean rewardedChanged = isChanged(advertisement.getFbAdsRewarded(),
                    AdIds.facebookRewarded);
            boolean nativeBannerChanged = isChanged(advertisement.getFbAdsNativeBanner(),
                    AdIds.facebookNativeBanner);

            if (bannerChanged) {
                // facebookKeys is the object already held by keyParams, so each assignment updates
                // the live keys at once.
                facebookKeys.facebookBannerKey = advertisement.getFbAdsBanner();
            }
            if (fullScreenChanged) {
                facebookKeys.facebookFullKey = advertisement.getFbAdsFull();
            }
            if (advancedChanged) {
                facebookKeys.facebookAdvancedKey = advertisement.getFbAdsNative();
            }
            if (rewardedChanged) {
                // the rewarded key is read but not stored
                advertisement.getFbAdsRewarded();
                Objects.requireNonNull(facebookKeys);
            }
            if (nativeBannerChanged) {
                facebookKeys.facebookBanner100Key = advertisement.getFbAdsNativeBanner();
            }

            // rewardedChanged alone can make this true without any key having changed.
            boolean isAdChanged = bannerChanged || fullScreenChanged || advancedChanged ||
                    rewardedChanged || nativeBannerChanged;
            Logger.debugLog("AdCommonConfigs", "isAdChanged: " + isAdChanged);
            if (isAdChanged) {
                // The new object reuses the same AdMob keys and the Facebook keys that were just
                // updated.
                keyAdParameter = new AdKeyParameters(keyAdParameter.admobKeys, facebookKeys);
                AdManager.getInstance().keyParams = keyAdParameter;
                // Both branches write the same JSON, so the cache is rewritten on every call
                // outside test mode.
                AppUtils.putString("CACHE_AD_PARAMETERS", new Gson().toJson(keyAdParameter));
            } else {
                AppUtils.putString("CACHE_AD_PARAMETERS", new Gson().toJson(keyAdParameter));
            }
        }
    }

    /**
     * Builds new key objects on each call, and reads useTestAds when it is called.
     */
    public final AdKeyParameters createDefaultParams() {

        // setup Admob
        AdMobKeys admobKeys = new AdMobKeys();

        // useTestAds selects the fixed strings. Otherwise the ids from AdIds are used,
        // and those keep their initial values until loadIds runs.
        if (AdManager.getInstance().useTestAds) {
            admobKeys.admobBannerKey = "ca-app-pub-3940256099942544/6300978111";
            admobKeys.admobFullKey = "ca-app-pub-3940256099942544/1033173712";
            admobKeys.admobAdvancedKey = "ca-app-pub-3940256099942544/2247696110";
            admobKeys.admobBanner100Key = "ca-app-pub-3940256099942544/2247696110";
        } else {
            admobKeys.admobBannerKey = AdIds.admobBanner;
            admobKeys.admobFullKey = AdIds.admobFull;
            admobKeys.admobAdvancedKey = AdIds.admobNative;
            // The AdMob 100dp banner key takes the native-banner resource id.
            admobKeys.admobBanner100Key = AdIds.admobNativeBanner;
        }

        // setup Facebook
        FacebookKeys facebookKeys = new FacebookKeys();

        if (AdManager.getInstance().useTestAds) {
            facebookKeys.facebookBannerKey = "YOUR_PLACEMENT_ID";
            facebookKeys.facebookFullKey = "YOUR_PLACEMENT_ID";
            facebookKeys.facebookAdvancedKey = "YOUR_PLACEMENT_ID";
            facebookKeys.facebookBanner100Key = "YOUR_PLACEMENT_ID";
        } else {
            facebookKeys.facebookBannerKey = AdIds.facebookBanner;
            facebookKeys.facebookFullKey = AdIds.facebookFull;
            facebookKeys.facebookAdvancedKey = AdIds.facebookNative;
            facebookKeys.facebookBanner100Key = AdIds.facebookNativeBanner;
        }

        // The Facebook keys hold no rewarded id, so only four ids per network are returned.
        return new AdKeyParameters(admobKeys, facebookKeys);
    }
}
