/*
 * Scheduled callback that loads a native ad into the exit dialog's container unless the REMOVE_ADS
 * preference is true. The ad views are created from the dialog's activity at a height of 300dp,
 * and results go to an AdsLoadCallback wrapping the dialog and the callback.
 */
package app.ui.dialog;

import android.widget.LinearLayout;

import ads.config.CoroutineUtils;
import ads.facebook.AppUtils;
import app.ads4.AdManager;
import app.banner.AdHeight;
import app.callback.ActionCallback;
import app.ui.Scheduler;

public final class BannerAdLoader implements Scheduler.Callback {
    public final ExitAppDialog dialog;
    public final LinearLayout view;
    public final String keyNative;
    public final ActionCallback callback;

    public BannerAdLoader(ExitAppDialog exitAppDialog, LinearLayout linearLayout, String str, ActionCallback actionCallback) {
        this.dialog = exitAppDialog;
        this.view = linearLayout;
        // keyNative is passed as the last argument of loadNativeAd.
        this.keyNative = str;
        this.callback = actionCallback;
    }

    @Override
    public final void onComplete() {
        ExitAppDialog exitAppDialog = this.dialog;
        LinearLayout linearLayout = this.view;
        String str = this.keyNative;
        ActionCallback actionCallback = this.callback;
        // REMOVE_ADS defaults to false, so an unset preference still loads the ad; when the
        // preference is true, nothing reaches the callback.
        if (!AppUtils.getBoolean("REMOVE_ADS", false)) {
            AdManager.getInstance().loadNativeAd(exitAppDialog.activity, linearLayout, CoroutineUtils.createNativeAdView(exitAppDialog.activity), CoroutineUtils.createAdLayout(exitAppDialog.activity), AdHeight.HEIGHT_300DP, new AdsLoadCallback(exitAppDialog, actionCallback), str);
        }
    }
}
