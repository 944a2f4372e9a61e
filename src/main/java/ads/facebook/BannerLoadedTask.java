package ads.facebook;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.firemobile.writediary.notes.lite.R;

import com.tracking.event.ErrorReporter;
import app.ui.Logger;
import app.ui.Scheduler;

/**
 * Draws a loaded NativeBannerAd. It uses the caller's layout when one was given and otherwise
 * inflates the 100 dp layout.
 */
public class BannerLoadedTask implements Scheduler.Callback {

    public final BannerAdListener outer;

    public BannerLoadedTask(BannerAdListener outer) {
        this.outer = outer;
    }

    @Override
    public void onComplete() {
        Logger.debugLog("FacebookAdvanced", "onAdLoaded > fill & show Ads " + System.currentTimeMillis());
        LayoutInflater infl = LayoutInflater.from(outer.activity);
        RelativeLayout addView = outer.layout != null ? outer.layout : (RelativeLayout) infl.inflate(R.layout.facebook_advanced_layout_100dp, outer.container, false);
        // Fill failures are reported with the activity's class name and are not rethrown.
        try {
            FacebookAdManager2.fillBannerAd(outer.owner, outer.activity, outer.bannerAd, addView, outer.container);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(outer.activity != null ? outer.activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
        }
    }
}
