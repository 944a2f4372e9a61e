/*
 * Scheduler task that shows a loaded native banner ad: it takes the listener's given layout, or
 * inflates the 100dp layout for the listener's container, and hands both to fillBannerAd. Any
 * exception from filling is printed and sent to ErrorReporter, tagged with the activity's class
 * name, instead of propagating.
 */
package ads.facebook;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.firemobile.writediary.notes.lite.R;

import com.tracking.event.ErrorReporter;
import app.ui.Logger;
import app.ui.Scheduler;

public class BannerLoadedTask implements Scheduler.Callback {

    public final BannerAdListener listener;

    public BannerLoadedTask(BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        Logger.debugLog("FacebookAdvanced", "onAdLoaded > fill & show Ads " + System.currentTimeMillis());
        LayoutInflater inflater = LayoutInflater.from(listener.activity);
        // Inflated with attachToRoot false, because fillBannerAd adds the view to the container
        // itself.
        RelativeLayout adLayout = listener.layout != null ? listener.layout : (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_100dp, listener.container, false);
        try {
            FacebookNativeAdManager.fillBannerAd(listener.owner, listener.activity, listener.bannerAd, adLayout, listener.container);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(listener.activity != null ? listener.activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
        }
    }
}
