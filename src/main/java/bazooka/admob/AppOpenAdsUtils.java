/*
 * Keeps one shared app-open ad. It loads the ad with the Google Mobile Ads SDK, tracks the current
 * activity through the activity callbacks, and tries to show the ad when the observed lifecycle
 * reaches ON_START. Loading and showing share a set of flags: isLoading blocks duplicate requests,
 * appOpenAd with loadTimeMillis decides freshness, and showTimeMillis with timeLimitMinutes spaces
 * out shows. After an ad is dismissed, the class clears it and starts the next load itself.
 * setApplication and setAdUnitId must be called before fetchAd, because no load starts while
 * application is null.
 */
package bazooka.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.callback.AdEventAdapter;
import ads.callback.AdLoadListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ui.Logger;

import java.util.Date;

public class AppOpenAdsUtils implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static AppOpenAdsUtils instance;
    public String adUnitId = "";
    public Application application = null;
    public AppOpenAd appOpenAd = null;
    /**
     * Set on start and on resume, and cleared on any destroy; the ad is shown on this activity.
     */
    public Activity resumedActivity = null;
    /**
     * The last stopped activity, checked so that no ad shows right after an ad screen was left.
     */
    public Activity stoppedActivity = null;

    /**
     * Minimum minutes between shows, shared by every instance; the default of 1 requires 60000 ms
     * since the last show.
     */
    public static int timeLimitMinutes = 1;
    public AdEventAdapter showListener = null;
    public AdLoadListener loadListener = null;
    public boolean adRemoved = false;
    public boolean isLoading = false;
    public boolean isShowing = false;
    /**
     * While true, showAdIfAvailable shows nothing; callers set it through setFullScreenShown.
     */
    public boolean isFullScreenShown = false;
    public long loadTimeMillis = 0;
    public long showTimeMillis = 0;

    private static final String LOG_TAG = "AppOpenAdsUtils";

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    synchronized static public AppOpenAdsUtils getInstance() {
        if (instance == null) {
            instance = new AppOpenAdsUtils();
        }
        return instance;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setLoadListener(AdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setShowListener(AdEventAdapter showListener) {
        this.showListener = showListener;
    }

    public void setAdRemoved(boolean adRemoved) {
        this.adRemoved = adRemoved;
    }

    public void setFullScreenShown(boolean fullScreenShown) {
        this.isFullScreenShown = fullScreenShown;
    }

    /**
     * Starts a load only when ads are not removed, no load is pending and no fresh ad is held; the
     * result arrives later in loadCallback.
     */
    public void fetchAd() {
        if (this.adRemoved) {
            Logger.taggedInfoLog(LOG_TAG, "fetchAd > STOP LOAD > Ad REMOVED");
            return;
        }
        if (this.isLoading) {
            Logger.taggedInfoLog(LOG_TAG, "fetchAd > RELOAD is Loading... > Stop load");
            return;
        }
        // Have an ad, don't proceed, show the ad.
        if (this.isAdAvailable()) {
            Logger.taggedInfoLog(LOG_TAG, "fetchAd > AD AVAILABLE > READY FOR SHOW");
            return;
        }
        Logger.taggedInfoLog(LOG_TAG, "START fetchAd() RELOAD AD");
        if (this.application != null) {
            Logger.taggedInfoLog(LOG_TAG, "start load AD..." + this.adUnitId);
            AppOpenAd.load(this.application, this.adUnitId, new AdRequest.Builder().build(), 1, this.loadCallback);
            // Set after the request is issued; loadCallback clears it on success or failure, so a
            // later fetchAd can retry.
            this.isLoading = true;
            AdLoadListener listener = this.loadListener;
            if (listener != null) {
                listener.onAdLoadStarted();
            }
        }
    }

    /**
     * Fresh means loaded less than 4 × 3600000 = 14400000 ms ago; an ad loaded five hours ago
     * counts as unavailable even though appOpenAd is still set.
     */
    public final boolean isAdAvailable() {
        return appOpenAd != null && (new Date().getTime() - loadTimeMillis < 4 * 3600000L);
    }

    public final boolean isOverTimeLimit() {
        // Zero means no ad has been shown yet, so the limit does not apply.
        if (showTimeMillis != 0) {
            long limit = timeLimitMinutes;
            long elapsed = new Date().getTime() - showTimeMillis;
            Logger.debugLog(LOG_TAG, "isOverTimeLimit = " + elapsed);
            // With the default of one minute, a show 45 s ago gives 45000 < 60000 and returns
            // false; a show 90 s ago returns true.
            return elapsed >= limit * 60000L;
        }
        return true;
    }


    /**
     * Shows the held ad on resumedActivity when every check passes. Otherwise it may tell
     * showListener onAdFailed and, if the ad is missing or stale, start a reload.
     */
    public void showAdIfAvailable() {
        Logger.taggedInfoLog(LOG_TAG, "showAdIfAvailable()");
        if (adRemoved) {
            Logger.taggedInfoLog(LOG_TAG, "Ad is REMOVED...");
            AdEventAdapter listener = this.showListener;
            if (listener != null) {
                listener.onAdFailed();
            }
            return;
        }
        if (!this.isShowing && isAdAvailable() && isOverTimeLimit()) {
            Logger.debugLog(LOG_TAG, "APP OPEN: Ad can SHOW");
            //  If the app open ad is already showing, do not show the ad again.
            Logger.debugLog(LOG_TAG, "APP OPEN: isAdFullShowed: " + this.isFullScreenShown);
            if (!this.isFullScreenShown) {
                // If Ad Activity, do not show ad!
                boolean resumedIsAd =
                        this.resumedActivity != null && (this.resumedActivity.getLocalClassName().contains("AdActivity") || this.resumedActivity.getLocalClassName().contains("AudienceNetworkActivity"));
                boolean stoppedIsAd =
                        this.stoppedActivity != null && (this.stoppedActivity.getLocalClassName().contains("AdActivity") || this.stoppedActivity.getLocalClassName().contains("AudienceNetworkActivity"));
                if (!resumedIsAd && !stoppedIsAd) {
                    if (this.resumedActivity != null) {
                        Logger.debugLog(LOG_TAG, "APP OPEN: Start Show Ad.... :" + this.resumedActivity.getLocalClassName());
                        // The callback is set again on each show and updates this instance's
                        // flags.
                        this.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                Logger.taggedInfoLog(LOG_TAG, "onAdDismissedFullScreenContent");
                                AdEventAdapter listener = AppOpenAdsUtils.this.showListener;
                                if (listener != null) {
                                    listener.onAdDismissed();
                                }
                                // The ad must be cleared before fetchAd(); while it is still set,
                                // isAdAvailable() is true and fetchAd would return without
                                // loading.
                                appOpenAd = null;
                                isShowing = false;
                                fetchAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                // appOpenAd is kept here, so a later call may try the same ad
                                // again.
                                isShowing = false;
                                Logger.taggedInfoLog(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                                AdEventAdapter listener = showListener;
                                if (listener != null) {
                                    listener.onAdFailed();
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                Logger.taggedInfoLog(LOG_TAG, "onAdShowedFullScreenContent");
                                AdEventAdapter listener = showListener;
                                if (listener != null) {
                                    listener.onAdShown();
                                }
                                showTimeMillis = new Date().getTime();
                                // isShowing becomes true only once the SDK reports the ad on
                                // screen, not when show is called.
                                isShowing = true;
                            }
                        });
                        this.appOpenAd.show(this.resumedActivity);
                        return;
                    }
                    Logger.taggedInfoLog(LOG_TAG, "APP OPEN: Activity NULL");
                    return;
                }
            }
            // Reached when the full-screen flag is set or an ad activity is involved; the listener
            // is not notified on this path.
            Logger.taggedInfoLog(LOG_TAG, "Can't Show! This is an Ad Activity class!");
            return;
        }

        Logger.taggedInfoLog(LOG_TAG, "showAdIfAvailable >> Can not show AD. Not Ready");
        // While an ad is on screen the show listener is not told onAdFailed.
        if (this.isShowing) {
            Logger.taggedInfoLog(LOG_TAG, "Ad is showing...");
            return;
        }
        // Reached when the ad is missing, stale or still inside the time limit.
        AdEventAdapter listener = this.showListener;
        if (listener != null) {
            listener.onAdFailed();
        }
        if (!isAdAvailable()) {
            Logger.debugLog(LOG_TAG, "Ad is null or Ad is Expired. RELOAD");
            this.fetchAd();
            return;
        }
        // In this case the ad is kept for a later call and nothing is reloaded.
        if (!this.isOverTimeLimit()) {
            Logger.debugLog(LOG_TAG, "Ad is available. But in time limit!");
        }
    }


    /**
     * Created with the instance and passed to every load, so both outcomes update this singleton's
     * state.
     */
    public final AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
        /**
         * Called when an app open ad has failed to load.
         *
         * @param loadAdError the error.
         */
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Logger.debugLog(LOG_TAG, "onAdFailedToLoad");
            AdLoadListener listener = AppOpenAdsUtils.this.loadListener;
            if (listener != null) {
                listener.onAdFailed();
            }
            // Cleared so that the next fetchAd is not blocked by a failed request.
            isLoading = false;
            super.onAdFailedToLoad(loadAdError);
        }

        @Override
        public void onAdLoaded(AppOpenAd appOpenAd) {
            Logger.debugLog(LOG_TAG, "onAdLoaded");

            AdLoadListener listener = AppOpenAdsUtils.this.loadListener;
            if (listener != null) {
                // The listener hears onAdLoaded before appOpenAd and loadTimeMillis are stored, so
                // isAdAvailable inside that callback still sees the earlier state.
                listener.onAdLoaded();
            }
            AppOpenAdsUtils.this.appOpenAd = appOpenAd;
            loadTimeMillis = new Date().getTime();
            isLoading = false;

            super.onAdLoaded(appOpenAd);
        }
    };


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Logger.taggedInfoLog(LOG_TAG, "onActivityCreated: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.taggedInfoLog(LOG_TAG, "onActivityStarted: " + activity.getLocalClassName());
        // Both started and resumed record the activity, so it is set even before onResume.
        this.resumedActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.taggedInfoLog(LOG_TAG, "onActivityResumed: " + activity.getLocalClassName());
        this.resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.taggedInfoLog(LOG_TAG, "onActivityPaused:" + activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.stoppedActivity = activity;
        Logger.taggedInfoLog(LOG_TAG, "onActivityStopped: " + activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Logger.taggedInfoLog(LOG_TAG, "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.taggedInfoLog(LOG_TAG, "onActivityDestroyed: " + activity.getLocalClassName());
        // Cleared whichever activity is destroyed, so showAdIfAvailable logs Activity NULL until
        // another activity starts.
        resumedActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d(LOG_TAG, ">> ON_START() <<");
        // Each ON_START of the observed lifecycle tries a show, subject to every check in
        // showAdIfAvailable.
        this.showAdIfAvailable();
    }
}
