package app.splash.billing;

import com.lorneza.dinotelites.ui.activities.SplashActivity;

import ads.callback.AdClosedListener;

import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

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
        checkNotNullParameter(splashActivity, "this$0");
        checkNotNullParameter(str, "$extra");
        String stringExtra = splashActivity.getIntent().getStringExtra(str);
        checkNotNull(stringExtra);
        SplashActivity.postNavigate(splashActivity, 0L, stringExtra, "");
    }
}
