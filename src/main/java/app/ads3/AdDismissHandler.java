/*
 * When the scheduler reports completion, closes the held dialog on the UI thread unless the
 * activity is finishing, then asks the ad manager to show an interstitial with the stored
 * listener.
 */
package app.ads3;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.ads4.AdManager;
import app.ads2.AdListener2;
import app.ui.DialogRegistry;
import app.ui.DismissDialogTask;
import app.ui.Scheduler;

import java.util.List;

public final class AdDismissHandler implements Scheduler.Callback {
    public final Activity activity;
    public final AlertDialog dialog;
    public final AdListener2 onAdsListener;

    public AdDismissHandler(Activity activity, AlertDialog dialog, AdListener2 onAdsListener) {
        this.activity = activity;
        this.dialog = dialog;
        this.onAdsListener = onAdsListener;
    }

    @Override
    public final void onComplete() {
        // Reads the registry's dialog list; the value itself is not used.
        List<AlertDialog> openDialogs = DialogRegistry.dialogs;
        // Only the dismissal is skipped for a finishing activity; the interstitial request below
        // still runs.
        if (!this.activity.isFinishing()) {
            this.activity.runOnUiThread(new DismissDialogTask(this.dialog));
        }
        AdManager.getInstance().showInterstitial(this.activity, this.onAdsListener);
    }
}
