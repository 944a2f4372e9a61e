/*
 * Keeps at most one interstitial ad for the manager and controls when a new one is requested.
 * startLoad starts a load only when no load is running and no ad is held. FullAdLoadCallback later
 * clears loading, stores or clears interstitialAd, and notifies listener. When an ad is already
 * held, startLoad tells listener it is loaded at once instead of loading again. FullAdShowCallback
 * clears interstitialAd after dismissal and calls startLoad again, so these public fields are
 * state shared by all three classes.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.Logger;

public class FullAdManager {


    public static FullAdManager instance;

    /**
     * Static form of logInfo for callers holding a manager; the manager must not be null, because
     * its debug flag is read first.
     */
    public static void log(FullAdManager manager, String message) {
        if (manager.debug) {
            Logger.debugLog(TAG, message);
        }
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static FullAdManager getInstance() {
        if (instance == null) {
            instance = new FullAdManager();
        }
        return instance;
    }

    public BannerAdManager.BannerAdCallback listener = null;

    public InterstitialAd interstitialAd = null;

    /**
     * Set by startLoad before requesting and cleared by FullAdLoadCallback on either result; while
     * it is set, startLoad requests nothing.
     */
    public boolean loading = false;


    public boolean debug = false;

    /**
     * Read on every load, so it must be set before the first startLoad.
     */
    public String adUnitId = "";

    /**
     * Writes through Logger.taggedInfoLog, and only while debug is true.
     */
    public final void logDebug(String message) {

        if (debug) {
            Logger.taggedInfoLog(TAG, message);

        }
    }


    /**
     * Writes through Logger.debugLog, and only while debug is true.
     */
    public final void logInfo(String message) {

        if (debug) {
            Logger.debugLog(TAG, message);

        }
    }

    private static final String TAG = "AdmobFullAdUtils";


    public void startLoad(Activity activity) {

        if (debug) logDebug("startLoad()");

        if (activity == null) {
            if (debug) logDebug("startLoad() > Activity NULL");
            return;
        }


        boolean adAvailable = false;

        // A load starts only when both are clear; loading is set before InterstitialAd.load, so a
        // second call made before the result arrives takes the else branch.
        if (loading == false && interstitialAd == null) {

            loading = true;


            if (debug) logDebug("loadFullAd()");

            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(activity, adUnitId, adRequest,
                    new FullAdLoadCallback(this));


            if (debug) Logger.debugLog(TAG, "starting New LOAD Full AD >>>");


        } else {

            // Example: loading true and interstitialAd null gives adAvailable false, so the
            // listener hears nothing until FullAdLoadCallback runs; a held ad gives true and an
            // immediate onAdLoaded.
            adAvailable = interstitialAd != null;

            logInfo("mAdIsLoading = " + loading) ;
            logInfo("mInterstitialAd AVAILABLE = " + adAvailable) ;

            // client callback: ==> TO DATA
            if (adAvailable) {
                BannerAdManager.BannerAdCallback callback = listener;
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }
        }


    }


}
