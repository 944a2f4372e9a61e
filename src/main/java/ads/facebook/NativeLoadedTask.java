/*
 * Scheduler task that shows a single NativeAd once its listener reports a load. It does nothing if
 * the activity is gone or finishing, or if the loaded Ad is not the listener's own nativeAd.
 * Otherwise it uses the listener's layout or inflates one by height and calls fillNativeAd.
 * Exceptions from filling are printed and reported with the activity's class name.
 */
package ads.facebook;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.firemobile.writediary.notes.lite.R;

import app.banner.AdHeight;
import com.tracking.event.ErrorReporter;
import app.ui.Logger;
import app.ui.Scheduler;

public class NativeLoadedTask implements Scheduler.Callback {

    public final NativeAdLoadListener listener;
    public final Ad loadedAd;

    public NativeLoadedTask(NativeAdLoadListener listener, Ad loadedAd) {
        this.listener = listener;
        this.loadedAd = loadedAd;
    }

    @Override
    public void onComplete() {
        if (listener.activity == null || listener.activity.isFinishing()) {
            return;
        }
        // Identity check: the Ad the SDK delivered must be the same object this listener was
        // created for.
        if (listener.nativeAd != loadedAd) {
            return;
        }
        Logger.debugLog("FacebookAdvanced", "onAdLoaded > fill & show Ads " + System.currentTimeMillis());
        LayoutInflater inflater = LayoutInflater.from(listener.activity);
        RelativeLayout adLayout = null;
        // Only HEIGHT_300DP gets the 300dp layout. Every other height, including 100dp, inflates
        // the native layout, since use100dpLayout is not consulted on this path.
        if (listener.height == AdHeight.HEIGHT_300DP) {
            adLayout = listener.layout != null ? listener.layout : (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_300dp, listener.container, false);
            try {
                FacebookNativeAdManager.fillNativeAd(listener.owner, listener.activity, listener.nativeAd, listener.height, adLayout, listener.container);
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(listener.activity != null ? listener.activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
            }
        } else {
            adLayout = listener.layout != null ? listener.layout : (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_native, listener.container, false);
            try {
                FacebookNativeAdManager.fillNativeAd(listener.owner, listener.activity, listener.nativeAd, listener.height, adLayout, listener.container);
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(listener.activity != null ? listener.activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
            }

        }

    }
}
