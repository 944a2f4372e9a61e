/*
 * Ad-closed callback that reads a long extra from the splash activity's launch intent and passes
 * it to SplashActivity.postNavigate with both text arguments empty.
 */
package app.splash.billing;

import com.lorneza.dinotelites.ui.activities.SplashActivity;

import ads.callback.AdClosedListener;

public final class AdClosedLongNavigator implements AdClosedListener {
    public final SplashActivity activity;
    public final String extraKey;

    public AdClosedLongNavigator(SplashActivity splashActivity, String extraKey) {
        this.activity = splashActivity;
        this.extraKey = extraKey;
    }

    @Override // ads.callback.AdClosedListener
    public final void onAdClosed() {
        SplashActivity splashActivity = this.activity;
        String extraKey = this.extraKey;
        // A missing extra yields 0L, which the navigation callback treats as no entry id.
        SplashActivity.postNavigate(splashActivity, splashActivity.getIntent().getLongExtra(extraKey, 0L), "", "");
    }
}
