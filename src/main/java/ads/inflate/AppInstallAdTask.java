/*
 * Runs as a Scheduler callback that fills a container with a 100dp native ad. It inflates an AdMob
 * native view and a Facebook layout through the shared inflater kept in CoroutineUtils. It then
 * hands both to AdManager.loadNativeAd together with the key, and passes the result on through a
 * FragmentAdListener. The fragment must still have an activity when onComplete runs, because that
 * activity supplies the context.
 */
package ads.inflate;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.firemobile.writediary.notes.lite.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.config.CoroutineUtils;
import app.callback.ActionCallback;

import app.banner.AdHeight;
import app.ui.Scheduler;

import app.ads4.AdManager;

public final class AppInstallAdTask implements Scheduler.Callback {

    public final BaseBindingFragment fragment;
    public final LinearLayout container;
    public final String keyNative;
    public final ActionCallback listener;

    public AppInstallAdTask(BaseBindingFragment fragment, LinearLayout container, String keyNative, ActionCallback listener) {
        this.fragment = fragment;
        this.container = container;
        this.keyNative = keyNative;
        this.listener = listener;
    }

    @Override
    public final void onComplete() {
        AdManager adManager = AdManager.getInstance();
        FragmentActivity activity = fragment.getActivity();
        Context context = fragment.getActivity();
        // the shared inflater is created lazily
        if (CoroutineUtils.layoutInflater == null) {
            // The inflater is cached statically and comes from the first activity that needs it.
            // Later tasks reuse it.
            CoroutineUtils.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Inflated without a parent view, so it is not attached to any layout here.
        NativeAdView adView = (NativeAdView) CoroutineUtils.layoutInflater
                .inflate(R.layout.admob_custom_ad_app_install_100dp, null);
        Context layoutContext = fragment.getActivity();
        if (CoroutineUtils.layoutInflater == null) {
            CoroutineUtils.layoutInflater = (LayoutInflater) layoutContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Both views are passed at once, so AdManager gets a layout ready for whichever network
        // serves the ad.
        adManager.loadNativeAd(activity, container, adView,
                (RelativeLayout) CoroutineUtils.layoutInflater
                        .inflate(R.layout.facebook_custom_advanced_layout_100dp, null),
                AdHeight.HEIGHT_100DP, new FragmentAdListener(fragment, listener), keyNative);
    }
}
