package app.splash.billing;

import com.lorneza.dinotelites.ui.activities.SplashActivity;

import ads.callback.AdClosedListener;

import h.i.b.j_2;

/**
 * Once the ad closes, it navigates with id 0, passing the launch intent's string extra under
 * extraKey as the first text argument.
 */
public final class AdClosedStringNavigator implements AdClosedListener {
    public final SplashActivity activity;
    public final String extraKey;

    public AdClosedStringNavigator(SplashActivity splashActivity, String str) {
        this.activity = splashActivity;
        this.extraKey = str;
    }

    @Override // ads.callback.AdClosedListener
    public final void onAdClosed() {
        SplashActivity splashActivity = this.activity;
        String str = this.extraKey;
        int i2 = SplashActivity.defaultCode;
        j_2.d(splashActivity, "this$0");
        j_2.d(str, "$extra");
        String stringExtra = splashActivity.getIntent().getStringExtra(str);
        j_2.b(stringExtra);
        SplashActivity.postNavigate$default(splashActivity, 0L, stringExtra, null, 5);
    }
}
