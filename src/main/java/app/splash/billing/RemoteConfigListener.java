/*
 * Handles the end of a Firebase Remote Config fetch during splash. It activates the fetched
 * values, gives the ad setup parsed from the navigate JSON to the activity, and saves changed ad
 * timers to shared preferences. It works with SplashTimeoutRunnable through two activity flags: it
 * sets firebaseFetched, and it does nothing if the timeout has already set firebaseReady. A failed
 * task, a blank string or JSON that does not parse all fall back to loadAdInfoFromCache.
 */
package app.splash.billing;

import android.content.SharedPreferences;

import bazooka.admob.AppOpenAdsUtils;

import com.privoza.networklibs.core.model.Advertisement;
import com.lorneza.dinotelites.ui.activities.SplashActivity;

import ads.facebook.AppUtils;

import app.ui.Logger;

import app.timer.AdTimer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Objects;

public final class RemoteConfigListener implements OnCompleteListener<Void> {
    public final SplashActivity activity;
    public final FirebaseRemoteConfig config;

    @Override
    public final void onComplete(Task<Void> task) {
        SplashActivity activity = this.activity;
        FirebaseRemoteConfig config = this.config;

        // Once the timeout has run and loaded cached ad info, a late result is ignored, so the
        // activity does not get a second ad setup.
        if (!activity.firebaseReady) {
            SplashActivity splashActivity = activity;

            // This flag is set first, so a timeout that fires later sees the fetch as handled and
            // skips its cache fallback.
            splashActivity.firebaseFetched = true;
            // Activation comes before the success check, so it also runs when the task failed.
            config.activate();
            if (task.isSuccessful()) {
                Logger.debugLog("SplashActivity", "Firebase > Task SUCCESSFUL");

                // For a key with no value, getLong returns 0, and the timer checks below treat 0
                // as no change.
                int timerShowFullChange = (int) config.getLong("DINOTES_LITE_TIMER_SHOW_FULL");

                String jsonNavigate = config.getString("DINOTES_LITE_NAVIGATE_APP");

                int timerOpenAd = (int) config.getLong("DINOTES_LITE_TIMER_OPEN_AD");

                Logger.debugLog("SplashActivity", "timerShowFullChange: " + timerShowFullChange);
                Logger.debugLog("SplashActivity", "jsonNavigate: " + jsonNavigate);

                if (!AppUtils.isBlank(jsonNavigate)) {
                    // The raw JSON is cached before it is parsed, so it is stored even when
                    // parsing then returns null.
                    AppUtils.putString("CACHE_NAVIGATE_APP", jsonNavigate);

                    Advertisement objAd = AppUtils.parseAdvertisement(jsonNavigate);
                    if (objAd != null) {
                        Logger.taggedInfoLog("SplashActivity", "Firebase > Task SUCCESSFUL > objAd != NULL");
                        activity.initLoadAd(objAd);
                        activity.loadLocaleAd(objAd);
                    } else {
                        activity.loadAdInfoFromCache();
                    }
                } else {
                    splashActivity.loadAdInfoFromCache();
                }

                // A value of 0 or 20000 is skipped. For example, 30000 sets the AdTimer interval
                // and stores 30000 under RELOAD_TIMER_SHOW_FULL_AD.
                if (timerShowFullChange != 0
                        && timerShowFullChange != 20_000) {
                    Logger.debugLog("SplashActivity", ">> TIMER Full Changed");
                    AdTimer.get().interval = timerShowFullChange;
                    // If nothing has set up the preferences yet, they are initialized here from
                    // the app context.
                    if (AppUtils.prefs == null) {
                        AppUtils.init(AppUtils.appContext);
                    }
                    SharedPreferences.Editor editor = AppUtils.prefs.edit();
                    editor.putInt("RELOAD_TIMER_SHOW_FULL_AD", timerShowFullChange);
                    // commit writes synchronously on the calling thread.
                    editor.commit();
                }

                // The value is compared with the current static limit, so only a differing,
                // non-zero value is applied and then stored under BETWEEN_SHOW_OPEN_AD.
                if (timerOpenAd != AppOpenAdsUtils.timeLimitMinutes
                        && timerOpenAd != 0) {
                    Logger.debugLog("SplashActivity", ">> TIMER Full Changed");
                    Objects.requireNonNull(AppOpenAdsUtils.getInstance());
                    AppOpenAdsUtils.timeLimitMinutes = timerOpenAd;
                    if (AppUtils.prefs == null) {
                        AppUtils.init(AppUtils.appContext);
                    }
                    SharedPreferences.Editor editor = AppUtils.prefs.edit();
                    editor.putInt("BETWEEN_SHOW_OPEN_AD", timerOpenAd);
                    editor.commit();
                }
            } else {
                Logger.debugLog("SplashActivity", "Firebase > Task UNSUCCESSFUL");
                splashActivity.loadAdInfoFromCache();
            }
        }
    }

    public RemoteConfigListener(SplashActivity splashActivity, FirebaseRemoteConfig remoteConfig) {
        this.activity = splashActivity;
        this.config = remoteConfig;
    }
}
