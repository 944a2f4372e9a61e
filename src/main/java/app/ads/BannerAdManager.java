/*
 * Manages AdMob banner ads through one lazily created shared instance. init hands an ad unit id
 * and this object's callback to the FullAdManager singleton and starts its load. loadBannerAd
 * builds an AdView sized from a BannerSize, requests an ad, and puts the view into the given
 * container only once the ad loads, reporting success or failure to an AdListener2. Views created
 * with a non-empty key are kept in adViews.
 */
package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads2.AdListener2;
import app.ads2.AdNetwork;
import app.banner.BannerSize;
import ads.facebook.AppUtils;
import app.ui.Logger;

import java.util.HashMap;

public class BannerAdManager {
    /**
     * When false, init returns at once; loadBannerAd does not check this flag.
     */
    public boolean enabled = true;
    public static BannerAdManager instance;
    public HashMap<String,AdView> adViews = new HashMap<String,AdView>();
    public boolean loaded = false;

    /**
     * init copies this into FullAdManager, so it must be set before init is called; assigning it
     * later does not reach FullAdManager.
     */
    public BannerAdCallback listener;

    public BannerAdManager(){
        adViews = new HashMap<String,AdView>();
    }

    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    public interface  BannerAdCallback {
        void onAdLoaded();
        void onAdFailedToLoad();
        void onAdOpened();
        void onAdClosed();
    }

    public void init(Activity activity, String adUnitId){
        if(!enabled) return;
        FullAdManager fullAdManager = FullAdManager.getInstance();
        if(fullAdManager.debug == true){
            fullAdManager.logDebug("INIT Ad > " + adUnitId);
        }
        fullAdManager.adUnitId = adUnitId;
        FullAdManager.getInstance().listener = this.listener;
        FullAdManager.getInstance().startLoad(activity);
    }

    public void loadBannerAd(Activity activity,String adUnitId, LinearLayout container, BannerSize bannerSize, AdListener2 adListener, String key){
        AdView adView = new AdView(activity);
        // A null size falls back to BANNER, and any size other than the three named ones becomes
        // MEDIUM_RECTANGLE.
        if(bannerSize!=null){
            if(bannerSize==BannerSize.HEIGHT_50DP){
                adView.setAdSize(AdSize.BANNER);
            }else if(bannerSize==BannerSize.HEIGHT_100DP){
                 adView.setAdSize(AdSize.LARGE_BANNER);
            }else if(bannerSize==BannerSize.HEIGHT_ADAPTIVE_BANNER){
                DisplayMetrics displayMetrics = AppUtils.getSystemDisplayMetrics();
                float density = displayMetrics.density;
                float adWidthPixels = displayMetrics.widthPixels;
                // Screen width is converted from pixels to dp for the adaptive size call, for
                // example 1080 px at density 2.75 gives 392 dp after truncation.
                int adWidth = (int) (adWidthPixels / density);
                adView.setAdSize(
                        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));
            }else{
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            }
        }else{
            adView.setAdSize(AdSize.BANNER);
        }
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Logger.errorLog("loadBannerAdMob", "onAdFailedToLoad, keyManager = " + key + "\terrorCode = " + adError.getCode());
                if (adListener != null )
                {
                    adListener.onAdLoadFailed();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.errorLog("loadBannerAdMob", "onAdLoaded, keyManager = " + key);
                // The view is detached from any earlier parent first, because adding a view that
                // already has a parent throws an exception.
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }
                // The container's existing children are cleared so that only the new banner shows.
                container.removeAllViews();
                container.addView(adView);
                if (adListener != null )
                {
                    adListener.onAdLoaded(AdNetwork.ADMOB);
                }
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The view is stored before its load completes; a repeated key replaces the earlier view
        // in the map without destroying it.
        if(key!=null&&key.length()>0){
            adViews.put(key,adView);
        }
    }
}
