package app.splash.billing;

import com.lorneza.dinotelites.ui.activities.SplashActivity;

import ads.callback.AdClosedListener;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

/**
 * Once the ad closes, it navigates using the launch intent's long extra stored under extraKey. A
 * missing extra reads as 0.
 */
public final class AdClosedLongNavigator implements AdClosedListener {
    public final SplashActivity activity;
    public final String extraKey;

    public AdClosedLongNavigator(SplashActivity splashActivity, String str) {
        this.activity = splashActivity;
        this.extraKey = str;
    }

    @Override // ads.callback.AdClosedListener
    public final void onAdClosed() {
        SplashActivity splashActivity = this.activity;
        String str = this.extraKey;
        int i2 = SplashActivity.defaultCode;
        checkNotNullParameter(splashActivity, "this$0");
        checkNotNullParameter(str, "$extra");
        SplashActivity.postNavigate(splashActivity, splashActivity.getIntent().getLongExtra(str, 0L), "", "");
    }
}
