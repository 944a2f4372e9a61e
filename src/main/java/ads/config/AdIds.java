/*
 * Holds the ad unit ids as static strings. Every field stays empty until loadIds copies the values
 * from string resources. AdCommonConfigs reads them to build the default keys and the default
 * advertisement, and to decide which server ids count as changed.
 */
package ads.config;

import android.content.Context;

import com.privoza.networklibs.core.model.Advertisement;
import com.firemobile.writediary.notes.lite.R;

public class AdIds {

    public static String admobAppId = "";
    public static String admobBanner = "";
    public static String admobFull = "";
    public static String admobNative = "";
    public static String admobNativeBanner = "";
    public static String admobRewarded = "";

    public static String admobOpenAds = "";

    public static String facebookBanner = "";
    public static String facebookNative = "";
    public static String facebookFull = "";
    public static String facebookRewarded = "";
    public static String facebookNativeBanner = "";

    /**
     * Turns on both networks and sets typeAdFirst to false, so initNetwork preloads AdMob for this
     * advertisement. The Facebook ids are copied when the method is called, so calling it before
     * loadIds gives empty strings.
     */
    public static Advertisement createDefaultAdvertisement() {
        Advertisement advertisement = new Advertisement();
        advertisement.setAdMob(true);
        advertisement.setFacebook(true);
        advertisement.setTypeAdFirst(false);
        advertisement.setFbAdsBanner(facebookBanner);
        advertisement.setFbAdsNative(facebookNative);
        advertisement.setFbAdsFull(facebookFull);
        advertisement.setFbAdsRewarded(facebookRewarded);
        advertisement.setFbAdsNativeBanner(facebookNativeBanner);
        // The Facebook target country list is set to an empty string.
        advertisement.setListCountryFacebookTarget("");
        return advertisement;
    }

    /**
     * Overwrites every id from resources on each call. The context only needs to resolve strings.
     */
    public static void loadIds(Context context) {
        admobAppId = context.getString(R.string.admob_ad_app_id);
        admobBanner = context.getString(R.string.id_admob_banner);
        admobFull = context.getString(R.string.id_admob_full);
        admobNative = context.getString(R.string.id_admob_native);
        admobNativeBanner = context.getString(R.string.id_admob_native_for_fb_native_banner);
        admobRewarded = context.getString(R.string.id_admob_rewarded);
        admobOpenAds = context.getString(R.string.id_admob_open_ads);

        facebookBanner = context.getString(R.string.id_facebook_banner);
        facebookNative = context.getString(R.string.id_facebook_native);
        facebookFull = context.getString(R.string.id_facebook_full);
        facebookRewarded = context.getString(R.string.id_facebook_rewarded);
        facebookNativeBanner = context.getString(R.string.id_facebook_native_banner);
    }
}
