/*
 * Ad-closed callback that takes a string extra from the splash activity's launch intent and passes
 * it as the third postNavigate argument, with id 0 and an empty second argument.
 */
package app.splash.billing;

import com.lorneza.dinotelites.ui.activities.SplashActivity;

import ads.callback.AdClosedListener;

import static kotlin.jvm.internal.Intrinsics.checkNotNull;

public final class AdClosedTextNavigator implements AdClosedListener {
    public final SplashActivity activity;
    public final String extraKey;

    public AdClosedTextNavigator(SplashActivity splashActivity, String extraKey) {
        this.activity = splashActivity;
        this.extraKey = extraKey;
    }

    @Override // ads.callback.AdClosedListener
    public final void onAdClosed() {
        SplashActivity splashActivity = this.activity;
        String extraKey = this.extraKey;
        String stringExtra = splashActivity.getIntent().getStringExtra(extraKey);
        // A missing extra throws here rather than passing null on, since the value is later read
        // with length().
        checkNotNull(stringExtra);
        SplashActivity.postNavigate(splashActivity, 0L, "", stringExtra);
    }
}
