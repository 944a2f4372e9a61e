/*
 * Loads Facebook Audience Network native and native banner ads and binds them into a caller's
 * LinearLayout container. A shared instance keeps an optional prefetched stack from
 * NativeAdsManager: preloadAds starts it, and reloadAds takes the next ad from it once loaded.
 * Otherwise reloadAds loads a single NativeAd, or a NativeBannerAd for 100dp slots when
 * use100dpLayout is set, through a listener class. Display happens later on the Scheduler through
 * fillNativeAd or fillBannerAd, which swap the ad layout into the container and register it with
 * the SDK. Loaded ads are also kept in two maps under the caller's key.
 */
package ads.facebook;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privoza.networklibs.core.model.Advertisement;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.NativeBannerAd;
import com.firemobile.writediary.notes.lite.R;

import app.ads4.AdMobStateHolder;
import app.banner.AdHeight;
import com.tracking.event.ErrorReporter;
import app.ui.CallbackRunnable;
import app.ui.Logger;
import app.ui.Scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FacebookNativeAdManager {
    /**
     * Lazily created by getInstance; the constructor is public, so other instances can exist
     * beside it.
     */
    public static FacebookNativeAdManager instance;
    /**
     * Current prefetch stack. Each preloadAds replaces it, and an error on the current stack sets
     * it back to null, which lets the next single-ad reloadAds start a new preload.
     */
    public NativeAdsManager nativeAdsManager;
    /**
     * Ads from reloadAds's native paths, stored under the caller's keyManager when it is non-null
     * and non-empty; a repeated key replaces the earlier ad.
     */
    public HashMap<String, NativeAd> nativeAds;
    /**
     * Same keying rule as nativeAds, filled only by the 100dp native banner path.
     */
    public HashMap<String, NativeBannerAd> nativeBannerAds;
    /**
     * True once the current stack has loaded; reloadAds takes from the stack only while this is
     * set and the manager is non-null.
     */
    public boolean adsLoaded;
    public int adIndex;
    /**
     * When true, each single-ad reloadAds schedules a five-second check. The check clears it only
     * if an ad arrived, so after a timeout it stays set.
     */
    public boolean timeoutPending;
    /**
     * Read by that timeout check, which casts it to AdMobStateHolder; any other implementation
     * would throw ClassCastException there.
     */
    public FallbackListener fallbackListener;

    public static FacebookNativeAdManager getInstance() {
        if (instance == null) {
            instance = new FacebookNativeAdManager();
            Logger.errorLog("FacebookAdvanced", "Create new FacebookAdvanced");
        }
        return instance;
    }

    public FacebookNativeAdManager() {
        this.nativeAds = new HashMap();
        this.nativeBannerAds = new HashMap();
        this.timeoutPending = false;
        this.fallbackListener = null;
        this.use100dpLayout = false;
        this.adsLoaded = false;
        // Stack size used until preloadAds replaces adIndex with its own argument.
        this.adIndex = 2;
    }

    /**
     * Switches 100dp slots in reloadAds to NativeBannerAd loads, and makes the stack path inflate
     * the 100dp layout instead of the native one for heights other than 300dp.
     */
    public boolean use100dpLayout = false;

    /**
     * Starts a new stack of adIndex ads for adUnitId and records adIndex, which later fallback
     * preloads in reloadAds reuse. With a null activity or no network it returns before touching
     * any state, so an earlier stack and its adsLoaded flag stay in place.
     */
    public void preloadAds(Activity activity, String adUnitId, int adIndex, final AdResultCallback callback) {
        if (activity == null) {
            return;
        }
        if (!AppUtils.isNetworkAvailable(activity)) {
            return;
        }
        this.adIndex = adIndex;
        Logger.debugLog("FacebookAdvanced", ">>> STARTING > loadFacebookStack :" + adUnitId + " > Index: " + adIndex);
        nativeAdsManager = new NativeAdsManager(activity, adUnitId, adIndex);
        // A later preloadAds replaces the manager; this one's results then leave the state alone.
        final NativeAdsManager current = nativeAdsManager;
        nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdError(AdError error) {
                // Only the stack still held in nativeAdsManager may change shared state, but the
                // callback still hears about a failure of a replaced stack.
                if (nativeAdsManager == current) {
                    adsLoaded = false;
                    nativeAdsManager = null;
                }
                if (callback != null)
                    callback.onFailure();
                Logger.debugLog("FacebookAdvanced", ">>> loadFacebookStack : onAdError ");
            }

            @Override
            public void onAdsLoaded() {
                // A stale stack finishing late must not mark the newer, still loading stack as
                // ready.
                if (nativeAdsManager == current)
                    adsLoaded = true;
                if (callback != null)
                    callback.onSuccess();
                Logger.debugLog("FacebookAdvanced", ">>> loadFacebookStack : onAdsLoaded ");
            }
        });
    }

    /**
     * Fills adsContainer with one ad for the given height and reports through callback, choosing
     * one of three paths: a NativeBannerAd for HEIGHT_100DP when use100dpLayout is set, the next
     * ad from a loaded non-empty stack, or else a fresh NativeAd. For example, with use100dpLayout
     * false, HEIGHT_100DP and no loaded stack, it loads a NativeAd, shows it in the native layout,
     * and starts a preload if no stack exists. A non-null adInflatedLayout is used instead of
     * inflating any layout.
     */
    public void reloadAds(final Activity activity, String adUnitId, final LinearLayout adsContainer, final RelativeLayout adInflatedLayout, final AdHeight height, final AdLoadCallback callback, AdPlaceholder placeholder, String keyManager) {
        long time = System.currentTimeMillis();
        Logger.debugLog("FacebookAdvanced", "reloadAds: 72 >" + time);
        if (use100dpLayout && height == AdHeight.HEIGHT_100DP) {
            Logger.taggedInfoLog("FacebookAdvanced", ">>> Load NATIVE BANNER AD");
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, adUnitId);
            // The listener carries the slot's views so the fill can run after the SDK answers; the
            // ad is stored under keyManager right away, before it loads.
            BannerAdListener listener = new BannerAdListener(this, callback, activity, adInflatedLayout, adsContainer, nativeBannerAd);
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
            if (keyManager != null && keyManager.length() > 0) {
                nativeBannerAds.put(keyManager, nativeBannerAd);
                Logger.debugLog("FacebookAdvanced", "Add keyManager = " + keyManager + " nativeBannerAdHashMap.size = " + nativeBannerAds.size());
            }
        } else {
            // A stack that loaded with no unique ads falls through to the single-ad path.
            if (adsLoaded && nativeAdsManager != null && nativeAdsManager.getUniqueNativeAdCount() != 0) {
                Logger.taggedInfoLog("FacebookAdvanced", ">>> FACEBOOK LOAD FIRST <<< ");
                final NativeAd nativeAd = nativeAdsManager.nextNativeAd();
                Scheduler.getInstance().postCallback(new Scheduler.Callback() {
                    @Override
                    public void onComplete() {
                        // The task runs later, so the activity may be gone by then; nothing is
                        // shown in that case, though the callback below has already been told the
                        // ad loaded.
                        if (activity != null && !activity.isFinishing()) {
                            Logger.taggedInfoLog("FacebookAdvanced", "FB LOAD FIRST > fill & show Ads " + System.currentTimeMillis());
                            LayoutInflater inflater = LayoutInflater.from(activity);
                            RelativeLayout adLayout = adInflatedLayout;
                            // A caller-supplied layout is used for both heights, and only the
                            // inflated layout differs: the 300dp layout here, otherwise the 100dp
                            // or native layout depending on use100dpLayout.
                            if (height == AdHeight.HEIGHT_300DP) {
                                if (adInflatedLayout == null) {
                                    adLayout = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_300dp, adsContainer, false);
                                }
                                try {
                                    FacebookNativeAdManager.fillNativeAd(FacebookNativeAdManager.this, activity, nativeAd, height, adLayout, adsContainer);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ErrorReporter.report(activity != null ? activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
                                }
                            } else {
                                if (adInflatedLayout == null) {
                                    if (use100dpLayout) {
                                        adLayout = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_100dp, adsContainer, false);
                                    } else {
                                        adLayout = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_native, adsContainer, false);
                                    }
                                }
                                try {
                                    FacebookNativeAdManager.fillNativeAd(FacebookNativeAdManager.this, activity, nativeAd, height, adLayout, adsContainer);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ErrorReporter.report(activity != null ? activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
                                }
                            }
                        }
                    }
                });
                // Called directly with no null check, so this path needs a non-null callback; it
                // fires before the posted fill runs.
                callback.onAdLoaded();
                if (keyManager != null && keyManager.length() > 0) {
                    nativeAds.put(keyManager, nativeAd);
                }
            } else {
                final NativeAd nativeAd = new NativeAd(activity, adUnitId);
                final NativeAdListener listener = new NativeAdLoadListener(this, callback, activity, nativeAd, adInflatedLayout, height, adsContainer);
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
                if (keyManager != null && keyManager.length() > 0) {
                    nativeAds.put(keyManager, nativeAd);
                    Logger.debugLog("FacebookAdvanced", "Add keyManager = " + keyManager + " nativeAdHashMap.size = " + nativeAds.size());
                }
                // Uses the stored adIndex and no callback, so the result is visible only through
                // adsLoaded on a later call.
                if (nativeAdsManager == null) {
                    preloadAds(activity, adUnitId, adIndex, null);
                }
                // The check is posted with a Handler bound to the calling thread's Looper, so this
                // path needs a thread that has one, such as the main thread.
                if (timeoutPending) {
                    Scheduler scheduler = Scheduler.getInstance();
                    Scheduler.Callback timeoutCheck = new Scheduler.Callback() {
                        @Override
                        public void onComplete() {
                            // Either this single ad or any stack finishing in time counts as
                            // success and clears the pending flag.
                            if (nativeAd.isAdLoaded() || adsLoaded) {
                                timeoutPending = false;
                                return;
                            }
                            FallbackListener fallback = fallbackListener;
                            if (fallback != null) {
                                Advertisement advertisement = ((AdMobStateHolder) fallback).adManager.advertisement;
                                if (advertisement != null) {
                                    advertisement.isAdMob();
                                }
                                Logger.errorLog("AdManager", "Facebook is TIMEOUT, set AdMob is FIRST PRIORITY");
                            }

                            // Logged whether or not a fallback is set, and timeoutPending is left
                            // true.
                            Logger.errorLog("FacebookAdvanced", "Facebook time out");
                        }
                    };
                    // Check after five seconds whether Facebook delivered an ad
                    new Handler().postDelayed(new CallbackRunnable(scheduler, timeoutCheck), 5000);
                }
            }
        }
    }


    /**
     * Binds a NativeBannerAd to adLayout and makes adLayout the only child of adsContainer. Nothing
     * happens when adLayout is null. A required view missing from the layout throws here, and
     * callers catch and report it.
     */
    public static void fillBannerAd(FacebookNativeAdManager self, final Activity activity, NativeBannerAd ad, RelativeLayout adLayout, LinearLayout adsContainer) {

        if (adLayout != null) {
            // Detach the ad from any view it was registered on before binding it to adLayout
            // again.
            ad.unregisterView();
            // Clearing first keeps adLayout the container's only child, even when the same layout
            // is refilled.
            adsContainer.removeAllViews();
            try {
                adsContainer.addView(adLayout);
            } catch (IllegalStateException ex) {
                // addView throws IllegalStateException when adLayout already has a parent, so it
                // is detached and added again. With no parent the exception is swallowed and
                // adLayout stays out of the container, yet binding continues.
                ViewParent viewParent = adLayout.getParent();
                if (viewParent != null) {
                    Logger.debugLog("FacebookAdvanced", "FACEBOOK: Fill Data: has Parent ");
                    ((ViewGroup) viewParent).removeView(adLayout);
                    adsContainer.addView(adLayout);
                }
            }
            // Add the AdOptionsView
            if (adLayout.findViewById(R.id.ad_choices_container) != null) {
                LinearLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
                NativeAdLayout adContainer = adLayout.findViewById(R.id.native_ad_container);
                AdOptionsView adOptionsView = new AdOptionsView(activity, ad, adContainer);
                adOptionsView.setSingleIcon(true);
                adOptionsView.setIconColor(AppUtils.getColorCompat(activity, R.color.color_text_sponsored_facebook));
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
            }
            // native_ad_icon must be a MediaView, since it is passed as the icon view when
            // registering.
            MediaView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
            TextView nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);
            TextView sponsoredLabel = adLayout.findViewById(R.id.sponsored_label);

            // Set the Text.
            nativeAdTitle.setText(ad.getAdvertiserName());
            nativeAdSocialContext.setText(ad.getAdSocialContext());
            nativeAdBody.setText(ad.getAdBodyText());
            nativeAdCallToAction.setText(ad.getAdCallToAction());
            sponsoredLabel.setText(ad.getSponsoredTranslation());

            // Register the CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdCallToAction);
            // Only the call-to-action view is clickable, while the whole adLayout is the
            // registered ad view.
            ad.registerViewForInteraction(adLayout, nativeAdIcon, clickableViews);
            Logger.debugLog("FacebookAdvanced", "Fill Data Banner: DONE");
        }
    }


    /**
     * Binds a NativeAd to adLayout and makes adLayout the only child of adsContainer, following
     * the same container and options steps as fillBannerAd. Unlike that method it also needs a
     * MediaView for the main media, creating one when the layout has none, and hides the
     * call-to-action button when the ad has none. Nothing happens when adLayout is null; a missing
     * required view throws, and callers catch and report it.
     */
    public static void fillNativeAd(FacebookNativeAdManager self, final Activity activity, NativeAd ad, AdHeight height, RelativeLayout adLayout, LinearLayout adsContainer) {

        if (adLayout != null) {
            ad.unregisterView();
            adsContainer.removeAllViews();
            try {
                adsContainer.addView(adLayout);
            } catch (IllegalStateException ex) {
                // Same recovery as in fillBannerAd: the view is moved out of its old parent, or
                // left out of the container when it has none.
                ViewParent viewParent = adLayout.getParent();
                if (viewParent != null) {
                    Logger.debugLog("FacebookAdvanced", "FACEBOOK: Fill Data: has Parent ");
                    ((ViewGroup) viewParent).removeView(adLayout);
                    adsContainer.addView(adLayout);
                }
            }
            // Add the AdOptionsView
            if (adLayout.findViewById(R.id.ad_choices_container) != null) {
                LinearLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
                NativeAdLayout adContainer = adLayout.findViewById(R.id.native_ad_container);
                AdOptionsView adOptionsView = new AdOptionsView(activity, ad, adContainer);
                adOptionsView.setSingleIcon(true);
                adOptionsView.setIconColor(AppUtils.getColorCompat(activity, R.color.color_text_sponsored_facebook));
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
            }
            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = null;
            if (adLayout.findViewById(R.id.native_ad_media) != null) {
                nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
            }
            // A layout with no native_ad_media gets a new one. It is placed in linear_root_media,
            // replacing that view's children, or appended to adLayout when that container is
            // absent.
            if (nativeAdMedia == null) {
                Logger.debugLog("FacebookAdvanced", ">>>>>> nativeAdMedia is NULL");
                nativeAdMedia = new MediaView(activity);
                int mediaHeight = (int) AppUtils.dpToPx(140, activity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        mediaHeight);
                nativeAdMedia.setLayoutParams(layoutParams);
                // Giving it the native_ad_media id lets a later fill of the same layout find it
                // instead of creating another.
                nativeAdMedia.setId(R.id.native_ad_media);
                nativeAdMedia.setGravity(Gravity.CENTER);
                if (adLayout.findViewById(R.id.linear_root_media) != null) {
                    LinearLayout rootAdMedia = adLayout.findViewById(R.id.linear_root_media);
                    rootAdMedia.removeAllViews();
                    rootAdMedia.addView(nativeAdMedia);
                } else {
                    adLayout.addView(nativeAdMedia);
                }
            }
            // Applied to layout-supplied media views too, overriding any height set in the layout
            // file.
            nativeAdMedia.getLayoutParams().height = (int) AppUtils.dpToPx(140, activity);
            nativeAdMedia.setVisibility(View.VISIBLE);
            TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
            Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);
            TextView sponsoredLabel = adLayout.findViewById(R.id.sponsored_label);

            // Set the Text.
            nativeAdTitle.setText(ad.getAdvertiserName());
            nativeAdSocialContext.setText(ad.getAdSocialContext());
            nativeAdBody.setText(ad.getAdBodyText());
            nativeAdCallToAction.setText(ad.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space, so the rest of the layout does
            // not shift.
            nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            sponsoredLabel.setText(ad.getSponsoredTranslation());

            // Register the CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdCallToAction);
            // Here the media view is registered as well as the icon, and again only the
            // call-to-action is clickable.
            ad.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);

            // Tags mark each view's role for the SDK; the banner fill does not tag its views.
            NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
            NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
            NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
            NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
            NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

            Logger.debugLog("FacebookAdvanced", "Fill Data: DONE");
        }
    }
}
