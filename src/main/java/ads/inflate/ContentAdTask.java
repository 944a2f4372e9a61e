/*
 * Runs as a Scheduler callback that loads a 300dp native ad into the container through AdManager.
 * The ad views come from CoroutineUtils, and the result goes to a CallbackAdListener.
 */
package ads.inflate;

import android.widget.LinearLayout;

import ads.config.CoroutineUtils;
import app.callback.ActionCallback;

import app.banner.AdHeight;
import app.ui.Scheduler;

import app.ads4.AdManager;

public final class ContentAdTask implements Scheduler.Callback {

    public final BaseBindingFragment fragment;
    public final LinearLayout container;
    public final String keyNative;
    public final ActionCallback listener;

    public ContentAdTask(BaseBindingFragment fragment, LinearLayout adContainer, String adTag, ActionCallback actionCallback) {
        this.fragment = fragment;
        this.container = adContainer;
        this.keyNative = adTag;
        this.listener = actionCallback;
    }

    @Override
    public final void onComplete() {
        // When ads are removed nothing is loaded, and this task does not notify the listener.
        if (!fragment.isAdsRemoved()) {
            AdManager.getInstance().loadNativeAd(fragment.getActivity(), container,
                    CoroutineUtils.createNativeAdView(fragment.getActivity()),
                    CoroutineUtils.createAdLayout(fragment.getActivity()),
                    AdHeight.HEIGHT_300DP, new CallbackAdListener(listener), keyNative);
        }
    }
}
