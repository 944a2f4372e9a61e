package ads.facebook;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.firemobile.writediary.notes.lite.R;

import app.banner.AdHeight;
import com.tracking.event.ErrorReporter;
import app.ui.Logger;
import app.ui.Scheduler;

/**
 * Draws a loaded NativeAd once the scheduler runs it. Fill failures are reported and not rethrown.
 */
public class NativeLoadedTask implements Scheduler.Callback {

    public final NativeAdLoadListener outer;
    public final Ad loadedAd;

    public NativeLoadedTask(NativeAdLoadListener outer, Ad loadedAd) {
        this.outer = outer;
        this.loadedAd = loadedAd;
    }

    @Override
    public void onComplete() {
        // The activity may have closed between the load and this run, and in that case nothing is
        // drawn.
        if (outer.activity == null || outer.activity.isFinishing()) {
            return;
        }
        // Only the ad this listener requested is drawn; any other Ad object passed to onAdLoaded
        // is ignored.
        if (outer.nativeAd != loadedAd) {
            return;
        }
        Logger.debugLog("FacebookAdvanced", "onAdLoaded > fill & show Ads " + System.currentTimeMillis());
        LayoutInflater infl = LayoutInflater.from(outer.activity);
        RelativeLayout addView = null;
        // HEIGHT_300DP gets its own layout. Every other height, including 100 dp, uses the general
        // native layout here.
        if (outer.height == AdHeight.HEIGHT_300DP) {
            addView = outer.layout != null ? outer.layout : (RelativeLayout) infl.inflate(R.layout.facebook_advanced_layout_300dp, outer.container, false);
            try {
                FacebookAdManager2.fillNativeAd(outer.owner, outer.activity, outer.nativeAd, outer.height, addView, outer.container);
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(outer.activity != null ? outer.activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
            }
        } else {
            addView = outer.layout != null ? outer.layout : (RelativeLayout) infl.inflate(R.layout.facebook_advanced_layout_native, outer.container, false);
            try {
                FacebookAdManager2.fillNativeAd(outer.owner, outer.activity, outer.nativeAd, outer.height, addView, outer.container);
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(outer.activity != null ? outer.activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
            }

        }

    }
}
