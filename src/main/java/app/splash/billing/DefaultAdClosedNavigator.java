/*
 * Ad-closed callback that calls SplashActivity.postNavigate with id 0 and two empty strings, so
 * nothing from the launch intent is forwarded.
 */
package app.splash.billing;

import com.lorneza.dinotelites.ui.activities.SplashActivity;

import ads.callback.AdClosedListener;

public final class DefaultAdClosedNavigator implements AdClosedListener {
    public final SplashActivity activity;

    public DefaultAdClosedNavigator(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // ads.callback.AdClosedListener
    public final void onAdClosed() {
        SplashActivity splashActivity = this.activity;
        SplashActivity.postNavigate(splashActivity, 0L, "", "");
    }
}
