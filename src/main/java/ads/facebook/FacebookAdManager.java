/*
 * Manages Audience Network interstitial and banner ads through one lazily created shared instance.
 * prepareInterstitial creates the interstitial on first use and afterwards, from its loaded and
 * invalidated state, reports it ready, reloads it or arms a timeout check. Loading goes through
 * loadInterstitial with an InterstitialEventListener that relays SDK events to the callback field.
 * loadBanner builds a sized AdView per call and places it into the caller's container once loaded.
 * The enabled flag, the interstitial and the callback are public state that the listener and
 * ShowInterstitialTask read directly.
 */
package ads.facebook;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.banner.BannerSize;
import app.ads2.AdListener2;
import app.ads2.AdNetwork;
import app.ui.Logger;
import app.ui.Scheduler;

import java.util.HashMap;

public class FacebookAdManager {
    public static FacebookAdManager instance;

    /**
     * When false, prepareInterstitial and loadBanner return without doing anything.
     */
    public boolean enabled = true;
    /**
     * The one interstitial kept across calls; it is created with the first activity and placement
     * id given and reused afterwards, so ids passed later are ignored.
     */
    public InterstitialAd interstitialAd;
    /**
     * Banners by caller-supplied key; a repeated key replaces the earlier AdView entry.
     */
    public HashMap<String, AdView> banners = new HashMap<>();
    /**
     * Set when a timeout check is scheduled so repeated prepare calls during loading don't
     * schedule another; it is cleared only when that check finds the ad loaded.
     */
    public boolean interstitialLoading = false;

    /**
     * Receiver of interstitial events; it may be null, in which case those notifications are
     * skipped.
     */
    public Callback callback;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static FacebookAdManager getInstance() {
        if (instance == null) {
            instance = new FacebookAdManager();
        }
        return instance;
    }

    public void prepareInterstitial(Activity activity, String placementId) {
        if (!enabled) {
            return;
        }

        if (interstitialAd != null) {
            // Loaded and still valid: report readiness right away without loading again.
            if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                Logger.taggedInfoLog("FacebookAd", "initInterstitialAd ready for show");
                if (callback != null) {
                    callback.onAdLoaded();
                }
            } else if (interstitialAd.isAdLoaded() && interstitialAd.isAdInvalidated()) {
                // Loaded but invalidated: load the same InterstitialAd again with a fresh
                // listener.
                Logger.taggedInfoLog("FacebookAd", "initInterstitialAd isAdInvalidated()");
                loadInterstitial(new InterstitialEventListener(this));
            } else {
                // Not loaded yet, so treated as still loading: schedule at most one check that
                // reports onAdFailed if the ad is still not loaded when it runs.
                Logger.taggedInfoLog("FacebookAd", "initInterstitialAd still loading...");
                if (!interstitialLoading) {
                    interstitialLoading = true;
                    // Report a failure if the ad has still not loaded when the timeout fires
                    Scheduler.getInstance().sendCallbackDelayed(new Scheduler.Callback() {
                        @Override
                        public void onComplete() {
                            // If loaded by then, nothing is reported here, since the listener's
                            // onAdLoaded already notified the callback.
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialLoading = false;
                                Logger.taggedInfoLog("FacebookAd", "initInterstitialAd ready for show (in TimeOut Progress)");
                            } else {
                                Logger.errorLog("FacebookAd", "initInterstitialAd TIMEOUT > Return Failed...");
                                if (callback != null) {
                                    callback.onAdFailed();
                                }
                            }
                        }
                    }, 6000L);
                }
            }
        } else {

            interstitialAd = new InterstitialAd(activity, placementId);
            loadInterstitial(new InterstitialEventListener(this));
            Logger.taggedInfoLog("FacebookAd", "initInterstitialAd NEW LOADING...");
        }
    }

    /**
     * Loads a new banner on each call and reports results to the AdListener2 parameter, which
     * shadows the callback field; the log runs even when disabled.
     */
    public void loadBanner(final Activity activity, String placementId, final LinearLayout container, final BannerSize bannerSize, final AdListener2 callback, final String key) {
        Logger.taggedInfoLog("AdManager", "Facebook : Start load banner");
        if (!enabled) {
            return;
        }
        AdView adView = null;
        // Size mapping: null, HEIGHT_50DP or HEIGHT_ADAPTIVE_BANNER give a 50 height banner,
        // HEIGHT_100DP gives 90, and any other size gives a 250 rectangle.
        if (bannerSize == null || bannerSize == BannerSize.HEIGHT_50DP || bannerSize == BannerSize.HEIGHT_ADAPTIVE_BANNER) {
            adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
        } else if (bannerSize == BannerSize.HEIGHT_100DP) {
            adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_90);
        } else {
            adView = new AdView(activity, placementId, AdSize.RECTANGLE_HEIGHT_250);
        }
        final AdView banner = adView;
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.errorLog("AdManager", "Facebook : Load banner error keyManager = " + key + "\t AdError = " + adError.getErrorMessage());
                if (callback != null) {
                    callback.onAdLoadFailed();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.taggedInfoLog("AdManager", "Facebook : Load banner done keyManager = " + key);
                // Detach the banner from any previous parent first, because a view can have only
                // one parent and addView would throw otherwise.
                ViewGroup parent = (android.view.ViewGroup) banner.getParent();
                if (parent != null) {
                    parent.removeView(banner);
                    Logger.taggedInfoLog("AdManager", "Facebook : Remove adView");
                }
                container.removeAllViews();
                container.addView(banner);
                if (callback != null) {
                    callback.onAdLoaded(AdNetwork.FACEBOOK);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        AdView.AdViewLoadConfig loadAdConfig = banner.buildLoadAdConfig().withAdListener(adListener).build();
        banner.loadAd(loadAdConfig);
        // Stored only for a non-empty key, right after loadAd is requested and before any load
        // result arrives.
        if (key != null && key.length() > 0)
            banners.put(key, banner);
    }

    /**
     * Starts loading the existing interstitial with the given listener; with no interstitial yet
     * it only logs.
     */
    public final void loadInterstitial(InterstitialAdListener listener) {
        if (interstitialAd != null) {
            InterstitialAd.InterstitialAdLoadConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(listener).build();
            interstitialAd.loadAd(loadAdConfig);
            Logger.taggedInfoLog("FacebookAd", "initInterstitialAd START LOAD");
        } else {
            Logger.taggedInfoLog("FacebookAd", "InterstitialAd is NULL");
        }
    }

    /**
     * Interstitial events for the app; InterstitialEventListener relays SDK events here, while
     * prepareInterstitial, its timeout check and ShowInterstitialTask also call it directly.
     */
    public interface Callback {
        void onAdLoaded();

        void onAdShown();

        void onAdFailed();

        void onAdDismissed();

        void onAdClicked();
    }
}
