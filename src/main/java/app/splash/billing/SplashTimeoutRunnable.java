/*
 * Timeout for the splash Remote Config fetch. If no result has been handled yet, it sets
 * firebaseReady, which makes RemoteConfigListener ignore a later result, and loads ad info from
 * the cache.
 */
package app.splash.billing;

import com.lorneza.dinotelites.ui.activities.SplashActivity;

import app.ui.Logger;

public final class SplashTimeoutRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashTimeoutRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashActivity splashActivity = this.activity;
        if (!splashActivity.firebaseFetched) {
            splashActivity.firebaseReady = true;
            Logger.taggedInfoLog("SplashActivity", "TIMES OUT");
            splashActivity.loadAdInfoFromCache();
        } else {
            // If the fetch result was already handled, firebaseReady is cleared instead.
            splashActivity.firebaseReady = false;
        }
    }
}
