/*
 * Loads Google Mobile Ads native ads and binds them into views for two slot heights, 100dp and
 * 300dp. preloadAds starts a background load whose ads are delivered to FirstAdLoadListener, and
 * pollAd hands out the newest ad from adStack. requestAdAppInstall serves a request from that
 * stack when it can, binding the ad at once through fillAppInstallView100dp or
 * fillAppInstallView300dp. Otherwise, or for a Facebook-mediated stacked ad at 100dp, it starts a
 * direct load whose result goes to NativeAdViewListener or NativeAdContainerListener. Ads shown
 * from the stack are kept in adsByKey under the caller's key, and after each handled request a
 * null adLoader triggers another preload.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import bazooka.admob.CustomRatingBar;

import com.firemobile.writediary.notes.lite.R;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.facebook.AppUtils;
import app.banner.AdHeight;
import app.ui.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeAdManager {

    public static NativeAdManager instance;


    /**
     * Lazily creates one shared manager; every call after the first returns the same object.
     */
    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    /**
     * Applied to the VideoOptions of every request built in this class, so a change affects later
     * requests only.
     */
    public boolean startMuted = true;
    /**
     * Holds the ad shown under each caller key. Storing a new ad under a key destroys the one it
     * replaces, so at most one ad per key stays alive here.
     */
    public HashMap<String, NativeAd> adsByKey;

    public NativeAdManager() {
        startMuted = true;
        adsByKey = new HashMap<>();
    }


    /**
     * Binds a loaded ad to a 100dp view. It registers the asset views, fills them from the ad, and
     * attaches the ad last. A null view or ad is logged and returns without touching anything;
     * null options are only logged.
     */
    public final void fillAppInstallView100dp(
            NativeAd nativeAd, NativeAdView adView, AdOptions appInstallOptions) {
        final String TAG = "AdMobAdvanced";

        if (adView == null) {
            Logger.errorLog(TAG, "fillDataAppInstallAdView100dp adView = NULL");
            return;
        }

        if (nativeAd == null) {
            Logger.errorLog(TAG, "fillDataAppInstallAdView100dp adView = NULL");
            return;
        }

        if (appInstallOptions == null) {
            Logger.taggedInfoLog(TAG, "fillDataAppInstallAdView100dp appInstallOptions = NULL");
        }

        // Optional in the layout; every later use checks it for null.
        ImageView storeIcon = adView.findViewById(R.id.img_icon_store);


        TextView bodyView = adView.findViewById(R.id.admob_ad_body);

        // The asset views must be registered first: the getters below return what is set here, and
        // setNativeAd reads them.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action_100dp));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        // don't set media view (use in 300dp ui)

        Bundle extras = nativeAd.getExtras();

        // Facebook SOCIAL CONTEXT
        if (extras.containsKey("social_context")) {
            String socialContext = extras.getString("social_context");
            // Only some ads carry the social_context extra, and the text view may be missing from
            // the layout, so both are checked before use.
            if (adView.findViewById(R.id.native_ad_social_context) != null) {
                TextView socialContextTV = adView.findViewById(R.id.native_ad_social_context);
                socialContextTV.setText(socialContext);
            }
        }



        com.google.android.gms.ads.nativead.MediaView mediaView =
                adView.findViewById(R.id.appinstall_media);

        // The 100dp layout hides any media view and never registers it with the ad view.
        if (mediaView != null) mediaView.setVisibility(View.GONE);


        TextView headlineTV = (AppCompatTextView) adView.getHeadlineView();
        // Without a headline view the method returns before setNativeAd, so the ad stays unbound
        // to the view.
        if (headlineTV == null) {
            return;
        }
        headlineTV.setText(nativeAd.getHeadline());


        TextView callToActionTV = (TextView) adView.getCallToActionView();
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift. The
        // call-to-action view is used without a null check, so it must be present.
        if (nativeAd.getCallToAction() == null) {
            callToActionTV.setVisibility(View.INVISIBLE);
        } else {
            callToActionTV.setVisibility(View.VISIBLE);
            callToActionTV.setText(nativeAd.getCallToAction());
        }


        // Set the icon image.
        if (nativeAd.getIcon() != null) {
            // Reached only when the ad has an icon; otherwise the icon view keeps the visibility
            // the layout gave it.
            ImageView nativeAdIconView = (ImageView) adView.getIconView();
            nativeAdIconView.setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        TextView storeTV = (TextView) adView.getStoreView();
        if (storeTV != null) {

            String storeAdvertiser;
            // The store name wins and the advertiser is the fallback. Example: store null and
            // advertiser "Acme" shows "Acme" with the website icon; store "Shop" shows "Shop" and
            // leaves the icon untouched.
            if (nativeAd.getStore() == null) {
                storeAdvertiser = nativeAd.getAdvertiser();
            } else {
                storeAdvertiser = nativeAd.getStore();
            }
            if (AppUtils.isBlank(storeAdvertiser)) {
                storeTV.setVisibility(View.GONE);
                if (storeIcon != null)
                    storeIcon.setVisibility(View.GONE);
            } else {


                if (storeIcon != null)
                    if ((nativeAd.getStore() == null) && (nativeAd.getAdvertiser() != null)) {
                        storeIcon.setImageResource(R.drawable.advanced_icon_website);
                        storeIcon.setVisibility(View.VISIBLE);
                    }


                storeTV.setVisibility(View.VISIBLE);
                storeTV.setText(storeAdvertiser);
            }
        }


        CustomRatingBar starRatingTV = (CustomRatingBar ) adView.getStarRatingView();
        if (starRatingTV != null) {

            // Without a rating the body is shown when present, but a null body leaves the body
            // view as it was rather than hiding it.
            if (nativeAd.getStarRating() == null) {
                starRatingTV.setVisibility(View.GONE);

                String body = nativeAd.getBody();
                if (bodyView != null && body != null) {
                    bodyView.setText(body);
                    bodyView.setVisibility(View.VISIBLE);

                }

            } else {

                // With a rating, the body view is shown or hidden according to whether the ad has
                // a body.
                if (bodyView != null) {
                    String body = nativeAd.getBody();
                    if (body != null) {
                        bodyView.setText(body);
                        bodyView.setVisibility(View.VISIBLE);
                    } else {
                        bodyView.setVisibility(View.GONE);
                    }
                }


                starRatingTV.setRating(nativeAd.getStarRating().floatValue());
                starRatingTV.setVisibility(View.VISIBLE);
            }

        }
        // passing options ends in a NullPointerException
        if (appInstallOptions != null) {
            throw null;
        }


        // Attaching comes last, so every asset view is registered and filled when the ad is bound.
        adView.setNativeAd(nativeAd);


    }

    /**
     * Same binding as the 100dp form, with three differences. The media view is shown and
     * registered, the body is set independently of the rating, and neither the view nor the ad is
     * null-checked.
     */
    public final void fillAppInstallView300dp(
            NativeAd nativeAd, NativeAdView adView, AdOptions appInstallOptions) {

        com.google.android.gms.ads.nativead.MediaView mediaView =
                adView.findViewById(R.id.appinstall_media);
        if (mediaView != null) {
            mediaView.setVisibility(View.VISIBLE);
            adView.setMediaView(mediaView);
        }



        ImageView storeIcon = adView.findViewById(R.id.img_icon_store);


        TextView bodyView = adView.findViewById(R.id.admob_ad_body);

        // Must run before the getters below, which return the views registered here.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action_300dp));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));


        Bundle extras = nativeAd.getExtras();

        // Facebook SOCIAL CONTEXT
        if (extras.containsKey("social_context")) {
            String socialContext = extras.getString("social_context");
            if (adView.findViewById(R.id.native_ad_social_context) != null) {
                TextView socialContextTV = adView.findViewById(R.id.native_ad_social_context);
                socialContextTV.setText(socialContext);
            }
        }




        TextView headlineTV = (AppCompatTextView) adView.getHeadlineView();
        // Returning here skips setNativeAd, leaving the ad unbound.
        if (headlineTV == null) {
            return;
        }
        headlineTV.setText(nativeAd.getHeadline());


        TextView callToActionTV = (TextView) adView.getCallToActionView();
        if (nativeAd.getCallToAction() == null) {
            callToActionTV.setVisibility(View.INVISIBLE);
        } else {
            callToActionTV.setVisibility(View.VISIBLE);
            callToActionTV.setText(nativeAd.getCallToAction());
        }


        // Set the icon image.
        if (nativeAd.getIcon() != null) {
            ImageView nativeAdIconView = (ImageView) adView.getIconView();
            nativeAdIconView.setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        TextView storeTV = (TextView) adView.getStoreView();
        if (storeTV != null) {

            String storeAdvertiser;
            if (nativeAd.getStore() == null) {
                storeAdvertiser = nativeAd.getAdvertiser();
            } else {
                storeAdvertiser = nativeAd.getStore();
            }
            if (AppUtils.isBlank(storeAdvertiser)) {
                storeTV.setVisibility(View.GONE);
                if (storeIcon != null)
                    storeIcon.setVisibility(View.GONE);
            } else {


                if (storeIcon != null)
                    if ((nativeAd.getStore() == null) && (nativeAd.getAdvertiser() != null)) {
                        storeIcon.setImageResource(R.drawable.advanced_icon_website);
                        storeIcon.setVisibility(View.VISIBLE);
                    }


                storeTV.setVisibility(View.VISIBLE);
                storeTV.setText(storeAdvertiser);
            }
        }

        CustomRatingBar starRatingTV = (CustomRatingBar) adView.getStarRatingView();
        if (starRatingTV != null) {

            if (nativeAd.getStarRating() == null) {
                starRatingTV.setVisibility(View.GONE);

            } else {
                starRatingTV.setRating(nativeAd.getStarRating().floatValue());
                starRatingTV.setVisibility(View.VISIBLE);
            }

        }

        // A null body hides the body view; a present body shows it.
        String body = nativeAd.getBody();
        if (bodyView != null) {
            if (body != null) {
                bodyView.setText(body);
                bodyView.setVisibility(View.VISIBLE);

            } else {
                bodyView.setVisibility(View.GONE);
            }
        }


        // passing options ends in a NullPointerException
        if (appInstallOptions != null) {
            throw null;
        }

        adView.setNativeAd(nativeAd);


    }



    /**
     * Returns the given view unchanged. When none is given, it inflates the 300dp layout with no
     * parent.
     */
    public final NativeAdView inflateNativeAdView(Activity activity, NativeAdView adView) {
        if (adView == null) {
            Logger.errorLog("AdMobAdvanced", "nativeAdView != null Inflate Layout");
            adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_ad_app_install_300dp, null);
        }
        return adView;
    }



    /**
     * True from the start of preloadAds; while it is true, preloadAds returns at once. In this
     * class only the preload failure handler clears it.
     */
    public boolean loading = false;
    /**
     * Loader of the current preload. requestAdAppInstall starts a preload only while this is null;
     * pollAd and the failure handler set it to null.
     */
    public AdLoader adLoader = null;
    /**
     * Count from the last preloadAds call, reused for every reload that requestAdAppInstall
     * starts.
     */
    public int loadCount = 2;

    /**
     * Starts one preload for adUnitId. Results go to FirstAdLoadListener. It returns at once while
     * loading is set.
     */
    public void preloadAds(Context context,
                           String adUnitId,
                           int count) {

        // A second call while a preload runs is dropped, including its count.
        if (loading == true) {
            return;
        }

        loading = true;

        loadCount = count;

        Logger.taggedInfoLog("AdMobAdvanced", "Starting loadAdmobFirst Count: " + count);

        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

        builder.forNativeAd(new FirstAdLoadListener(this));


        // Failure handler for the preload. While the loader still reports loading, more ads of the
        // same load may arrive, so state is kept. Otherwise loading and adLoader are reset so the
        // next request can start a fresh preload.
        AdListener adListener =
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);


                        if (adLoader != null && adLoader.isLoading()) {
                            Logger.errorLog("AdMobAdvanced", "loadAdmobFirst load FAILED -- COntinued ...");
                        } else {
                            loading = false;
                            adLoader = null;

                            Logger.errorLog("AdMobAdvanced", "loadAdmobFirst load FAILED");


                        }


                    }
                };


        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(startMuted)
                .build();

        // Same native options as the direct loads in requestAdAppInstall, with muting taken from
        // startMuted.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setMediaAspectRatio(3)
                .setRequestMultipleImages(true)
                .setAdChoicesPlacement(1)
                .build();

        builder.withNativeAdOptions(adOptions);


        // adLoader is assigned before loadAd, so the failure handler can consult
        // adLoader.isLoading().
        adLoader = builder.withAdListener(adListener).build();


        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);


    }


    // pollAd and stack
    public List<NativeAd> adStack = new ArrayList<>();

    /**
     * Takes the newest ad off adStack, last in first out. It returns null when the stack is empty
     * or null. Synchronized on the manager, so two pollAd calls cannot take the same ad.
     */
    public final synchronized NativeAd pollAd() {

        NativeAd ad = null;

        if (adStack != null) {
            if (adStack.size() == 0) {
                ad = null;
            } else {
                ad = adStack.get(adStack.size() - 1);
            }
            if (ad != null) {
                adStack.remove(adStack.size() - 1);

                // Example: stack [a, b, c] returns c and leaves two ads, keeping adLoader. The
                // next call returns b and leaves [a], so adLoader becomes null and the next
                // request asks for a preload. That preload runs only if loading is already false.
                if (adStack.isEmpty() || adStack.size() == 1) {
                    Logger.taggedInfoLog("AdMobAdvanced", "ALL ADS from Stack is less, set [AdLoader] NULL for RELOAD ADS FIRST");
                    adLoader = null;
                }
            }
        }
        return ad;
    }

    // MAIN PUBLIC request for Ad
    public void requestAdAppInstall(final Activity activity,
                                    final String id,
                                    AdHeight adHeight,
                                    final LinearLayout loadingView,
                                    NativeAdView adView,
                                    final NativeAdCallback listener,

                                    AdOptions appInstallOptions,

                                    final String keyManager) {

        // Only the two known heights are handled; any other value, null included, does nothing and
        // never calls the listener.
        if (adHeight == AdHeight.HEIGHT_100DP) {

            Logger.taggedInfoLog("AdMobAdvanced", ">> requestAdAppInstall100dp");

            NativeAdView appInstallAdView = null;

            // A caller-supplied view is reused; otherwise the 100dp layout is inflated.
            if (adView != null) {
                // passing options ends in a NullPointerException
                if (appInstallOptions != null) {
                    throw null;
                }
            } else {
                Logger.errorLog("AdMobAdvanced", "nativeAdView != null Inflate Layout");
                adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_ad_app_install_100dp, null);
            }
            appInstallAdView = adView;

            // A stacked ad, if any, is shown directly instead of waiting for a new load.
            final NativeAd firstAd = pollAd();
            boolean isAdmobFirst = firstAd != null;
            if (firstAd != null) {

                if (
                        firstAd.getResponseInfo() != null) {
                    String mediationAdapterName = firstAd.getResponseInfo().getMediationAdapterClassName();
                    if (!AppUtils.isBlank(mediationAdapterName)) {
                        // An ad from the Facebook mediation adapter is not bound here. The
                        // Facebook layout is inflated and the request falls through to the direct
                        // native-banner load below.
                        if (mediationAdapterName.endsWith("FacebookMediationAdapter")) {
                            Logger.debugLog("AdMobAdvanced", "AD is FACEBOOK...");
                            isAdmobFirst = false;
                            appInstallAdView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.facebook_native_layout_100dp, null);
                        }
                    }

                }
            }

            if (appInstallAdView != null) {
                if (isAdmobFirst) {
                    // A view can have only one parent, so it is detached before addView puts it
                    // into loadingView; otherwise addView throws IllegalStateException.
                    ViewGroup parent = (ViewGroup) appInstallAdView.getParent();
                    if (parent != null) {
                        parent.removeView(appInstallAdView);
                    }

                    fillAppInstallView100dp(firstAd, appInstallAdView, appInstallOptions);

                    // Replaces whatever loadingView held, so the container shows one ad at a time.
                    // loadingView and listener must be non-null here.
                    loadingView.removeAllViews();
                    loadingView.addView(appInstallAdView);

                    // Called at once, on the caller's thread, because the ad is already bound.
                    listener.onAdReady();

                    if (keyManager != null && keyManager.length() > 0) {
                        // A null or empty key skips the map, so the ad is not tracked there.
                        NativeAd earlier = adsByKey.put(keyManager, firstAd);
                        if (earlier != null) earlier.destroy();

                        Logger.taggedInfoLog("AdMobAdvanced", "Add keyManager1 100dp = " + keyManager + " unifiedNativeAdList.size = " + adsByKey.size());

                    }

                    // Refills the stack once pollAd has dropped adLoader; otherwise the running
                    // preload is left alone.
                    if (adLoader == null) {
                        Logger.taggedInfoLog("AdMobAdvanced", ">> RELOAD FIRST ADMOB <<");
                        preloadAds(activity,
                                id,
                                loadCount);
                    }
                } else {

                    Logger.taggedInfoLog("AdMobAdvanced", "requestAdAppInstall100dp >> NORMAL LOAD >> FB is NATIVE BANNER");

                    AdLoader.Builder builder = new AdLoader.Builder(activity, id);

                    // The result of this load goes to NativeAdViewListener, together with the
                    // Facebook view, the container, the callback and the key.
                    builder.forNativeAd(new NativeAdViewListener(this,
                            appInstallAdView,
                            loadingView,
                            listener,
                            keyManager
                    ));


                    // Failures reach the caller through NativeAdLoadFailListener100 as an error
                    // message.
                    builder.withAdListener(new NativeAdLoadFailListener100(this, listener));

                    VideoOptions videoOptions = new VideoOptions.Builder()
                                .setStartMuted(startMuted)
                                .build();

                    NativeAdOptions adOptions = new NativeAdOptions.Builder()
                                .setVideoOptions(videoOptions)
                                .setMediaAspectRatio(3)
                                .setRequestMultipleImages(true)
                                .setAdChoicesPlacement(1)
                                .build();

                    builder.withNativeAdOptions(adOptions);


                    // Asks the Facebook adapter for its native-banner format; the bundle is
                    // attached to this request only.
                    Bundle extras = new FacebookExtras()
                                .setNativeBanner(true)
                                .build();

                    AdLoader loader = builder.build();


                    AdRequest adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(FacebookAdapter.class, extras)
                            .build();
                    loader.loadAd(adRequest);


                    // A preload starts on this path too when adLoader is null, so the stack can
                    // serve a later request.
                    if (adLoader == null) {
                        Logger.taggedInfoLog("AdMobAdvanced", ">> RELOAD FIRST ADMOB <<");
                        preloadAds(activity,
                                id,
                                loadCount);
                    }
                }
            }
        } else if (adHeight == AdHeight.HEIGHT_300DP) {

            Logger.taggedInfoLog("AdMobAdvanced", ">> requestAdAppInstall300dp");

            // Unlike the 100dp path, a Facebook-mediated stacked ad is still shown here, only in
            // the Facebook 300dp layout.
            NativeAd firstAd = pollAd();

            if (firstAd != null) {

                Logger.taggedInfoLog("AdMobAdvanced", ">> LOAD ADMOB FROM STACK <<");

                // Uses the caller's view, or a fresh 300dp layout when none is given.
                NativeAdView nativeAdView = inflateNativeAdView(activity, adView);
                // passing options ends in a NullPointerException
                if (appInstallOptions != null) {
                    throw null;
                }
                // Detached for the same one-parent rule before it is put into loadingView.
                ViewGroup parent = (ViewGroup) nativeAdView.getParent();
                if (parent != null) {
                    parent.removeView(nativeAdView);
                }

                // Inflater other Xml:
                if (firstAd.getResponseInfo() != null) {
                    String mediationAdapterName = firstAd.getResponseInfo().getMediationAdapterClassName();
                    if (!AppUtils.isBlank(mediationAdapterName)) {
                        if (mediationAdapterName.endsWith("FacebookMediationAdapter")) {
                            Logger.debugLog("AdMobAdvanced", "AD is FACEBOOK");
                            // The fresh Facebook layout has no parent, so the detach above only
                            // matters for the caller's view.
                            nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.facebook_native_layout_300dp, null);
                        }
                    }
                }

                fillAppInstallView300dp(firstAd, nativeAdView, appInstallOptions);


                loadingView.removeAllViews();
                loadingView.addView(nativeAdView);

                listener.onAdReady();

                // Same key rule as the 100dp path: a replaced ad is destroyed, and a null or empty
                // key stores nothing.
                if (keyManager != null && keyManager.length() > 0) {

                    NativeAd earlier = adsByKey.put(keyManager, firstAd);
                    if (earlier != null) earlier.destroy();

                    Logger.taggedInfoLog("AdMobAdvanced", "Add keyManager = " + keyManager + " unifiedNativeAdList.size = " + adsByKey.size());
                }
                // Starts a new preload only after pollAd has dropped adLoader.
                if (adLoader == null) {
                    Logger.taggedInfoLog("AdMobAdvanced", ">> PRELOAD: RELOAD MORE ADS <<");
                    preloadAds(activity,
                            id,
                            loadCount);
                }


            } else {

                // The stack is empty, so a direct load starts and NativeAdContainerListener
                // handles its result; the listener is therefore not called from this method.
                Logger.taggedInfoLog("AdMobAdvanced", "requestAdAppInstall300dp >> NORMAL LOAD");

                // The caller's view, possibly null, is handed to NativeAdContainerListener
                // together with the activity.
                // passing options ends in a NullPointerException
                if (appInstallOptions != null) {
                    throw null;
                }

                AdLoader.Builder builder = new AdLoader.Builder(activity, id);

                builder.forNativeAd(new NativeAdContainerListener(this,
                        activity,
                        adView,
                        loadingView,
                        listener,
                        keyManager
                ));


                // Failures reach the caller through NativeAdLoadFailListener300.
                builder.withAdListener(new NativeAdLoadFailListener300(this, listener));


                VideoOptions videoOptions = new VideoOptions.Builder()
                                .setStartMuted(startMuted)
                                .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                                .setVideoOptions(videoOptions)
                                .setMediaAspectRatio(3)
                                .setRequestMultipleImages(true)
                                .setAdChoicesPlacement(1)
                                .build();

                builder.withNativeAdOptions(adOptions);


                AdLoader loader = builder.build();


                // A plain request without Facebook extras, unlike the 100dp direct load.
                AdRequest adRequest = new AdRequest.Builder().build();

                loader.loadAd(adRequest);




                // A preload is requested after the direct load so that later requests can be
                // served from the stack.
                if (adLoader == null) {
                    Logger.taggedInfoLog("AdMobAdvanced", ">> RELOAD FIRST ADMOB <<");
                    preloadAds(activity,
                            id,
                            loadCount);
                }


            }


        }

    }

}
