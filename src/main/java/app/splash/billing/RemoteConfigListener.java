package app.splash.billing;

import android.content.SharedPreferences;

import bazooka.admob.AppOpenAdsUtils;

import com.privoza.networklibs.core.model.Advertisement;
import com.lorneza.dinotelites.ui.activities.SplashActivity;

import ads.facebook.AppUtils;

import app.ui.Logger;

import ads.internal.la0;
import e.i.b.d.l.c_2;
import e.i.e.u.j_2;
import e.i.e.u.m.k_2;
import e.i.e.u.m.m_2;

import fullads.core.manager.FullAdsManager;

import java.util.Objects;

import org.json.JSONException;

/**
 * Completion listener for the remote config fetch. It does nothing once the timeout has set
 * firebaseReady, so the default ad is never loaded twice.
 */
public final class RemoteConfigListener implements c_2 {
    public final SplashActivity activity;
    public final j_2 config;

    @Override
    public final void a(e.i.b.d.l.g_2 task) {
        SplashActivity activity = this.activity;
        j_2 config = this.config;

        int r1 = SplashActivity.defaultCode;
        h.i.b.j_2.d(activity, "this$0");
        h.i.b.j_2.d(task, "it");

        if (!activity.firebaseReady) {
            SplashActivity splashActivity = activity;

            // Set first, so a timeout that runs later sees the fetch as done and does not load the
            // default ad.
            splashActivity.firebaseFetched = true;
            // Wait for both config tasks, then hand them to the remote config continuation
            e.i.b.d.l.g_2<k_2> firstTask = config.c.b();
            e.i.b.d.l.g_2<k_2> secondTask = config.d.b();
            la0.f(firstTask, secondTask).i(config.b, new e.i.e.u.d_2(config, firstTask, secondTask));
            if (task.n()) {
                Logger.debugLog("SplashActivity", "Firebase > Task SUCCESSFUL");

                // Cast to int. A value of 0 leaves the full-ad timer unchanged further down.
                int timerShowFullChange = (int) config.a("DINOTES_LITE_TIMER_SHOW_FULL");

                // Look the key up in the first container, then fall back to the second one
                m_2 handler = config.g;
                k_2 firstContainer = m_2.b(handler.c);
                String jsonNavigate;
                // After this block jsonNavigate is never null. If neither container holds the key,
                // it is the empty string.
                if (firstContainer != null) {
                    try {
                        jsonNavigate = firstContainer.b.getString("DINOTES_LITE_NAVIGATE_APP");
                    } catch (JSONException e) {
                        jsonNavigate = null;
                    }
                } else {
                    jsonNavigate = null;
                }
                if (jsonNavigate != null) {
                    handler.a("DINOTES_LITE_NAVIGATE_APP", m_2.b(handler.c));
                } else {
                    String fallbackValue = null;
                    k_2 secondContainer = m_2.b(handler.d);
                    if (secondContainer != null) {
                        try {
                            fallbackValue = secondContainer.b.getString("DINOTES_LITE_NAVIGATE_APP");
                        } catch (JSONException e) {
                            // Missing key: handled below as no value
                        }
                    }
                    if (fallbackValue != null) {
                        jsonNavigate = fallbackValue;
                    } else {
                        m_2.d("DINOTES_LITE_NAVIGATE_APP", "String");
                        jsonNavigate = "";
                    }
                }
                h.i.b.j_2.c(jsonNavigate, "frc.getString(FirebaseConstants.FBASE_KEY_NAVIGATE_ADS)");

                int timerOpenAd = (int) config.a("DINOTES_LITE_TIMER_OPEN_AD");

                Logger.debugLog("SplashActivity", h.i.b.j_2.f("timerShowFullChange: ", timerShowFullChange));
                Logger.debugLog("SplashActivity", h.i.b.j_2.f("jsonNavigate: ", jsonNavigate));

                // A blank value, including the empty fallback, skips caching and loads the default
                // ad. Non-blank JSON that parses to null also loads the default ad.
                if (!AppUtils.isBlank(jsonNavigate)) {
                    AppUtils.putString("CACHE_NAVIGATE_APP", jsonNavigate);

                    Advertisement objAd = AppUtils.parseAdvertisement(jsonNavigate);
                    if (objAd != null) {
                        Logger.taggedInfoLog("SplashActivity", "Firebase > Task SUCCESSFUL > objAd != NULL");
                        activity.initLoadAd2(objAd);
                        activity.loadLocaleAd(objAd);
                    } else {
                        activity.loadDefaultAd();
                    }
                } else {
                    splashActivity.loadDefaultAd();
                }

                // Both 0 and 20000 are skipped. For example, 30000 updates timerShowFull and
                // persists it under RELOAD_TIMER_SHOW_FULL_AD.
                if (timerShowFullChange != 0
                        && timerShowFullChange != 20_000) {
                    Logger.debugLog("SplashActivity", ">> TIMER Full Changed");
                    FullAdsManager.getInstance().timerShowFull = timerShowFullChange;
                    // prefs can still be null here, so it is initialised from appContext before
                    // editing.
                    if (AppUtils.prefs == null) {
                        AppUtils.init(AppUtils.appContext);
                    }
                    SharedPreferences.Editor editor = AppUtils.prefs.edit();
                    editor.putInt("RELOAD_TIMER_SHOW_FULL_AD", timerShowFullChange);
                    // commit writes synchronously on the calling thread.
                    editor.commit();
                }

                // Written only when nonzero and different from the current value, so fetching the
                // same value again does not rewrite prefs.
                if (timerOpenAd != AppOpenAdsUtils.timeBetweenShowOpenAd
                        && timerOpenAd != 0) {
                    Logger.debugLog("SplashActivity", ">> TIMER Full Changed");
                    Objects.requireNonNull(AppOpenAdsUtils.getInstance());
                    AppOpenAdsUtils.timeBetweenShowOpenAd = timerOpenAd;
                    if (AppUtils.prefs == null) {
                        AppUtils.init(AppUtils.appContext);
                    }
                    SharedPreferences.Editor editor = AppUtils.prefs.edit();
                    editor.putInt("BETWEEN_SHOW_OPEN_AD", timerOpenAd);
                    editor.commit();
                }
            } else {
                Logger.debugLog("SplashActivity", "Firebase > Task UNSUCCESSFUL");
                // firebaseFetched is already true, so the timeout will not load the default ad a
                // second time.
                splashActivity.loadDefaultAd();
            }
        }
    }

    public RemoteConfigListener(SplashActivity splashActivity, j_2 remoteConfig) {
        this.activity = splashActivity;
        this.config = remoteConfig;
    }
}
