/*
 * Runnable that shows DialogManager's shared progress dialog for an activity. It builds a
 * LoadingDialog on first use and shows again an existing dialog that is hidden. It does nothing
 * when the activity is null or finishing or the dialog is already showing. DismissProgressTask is
 * the counterpart that hides and clears the dialog.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;
import android.view.WindowManager;

import app.ads2.AdCallback;

import com.firemobile.writediary.notes.lite.R;

public final class ShowProgressTask implements Runnable {
    public final DialogManager dialogManager;
    public final Activity activity;
    public final AdCallback callback;

    @Override
    public final void run() {
        // The first call creates a non-cancelable dialog bound to this activity and callback, while
        // the activity is alive.
        if (dialogManager.progressDialog == null && activity != null && !activity.isFinishing()) {
            dialogManager.progressDialog = new LoadingDialog(dialogManager, activity, callback);
            // The message text is read from this activity's resources.
            dialogManager.progressDialog.setMessage(activity.getString(R.string.message_loading));
            dialogManager.progressDialog.setCancelable(false);
            dialogManager.progressDialog.show();
        } else if (activity == null || activity.isFinishing() || dialogManager.progressDialog.isShowing()) {
        } else {
            // A reused dialog keeps the activity and callback it was created with, not the ones
            // this task holds.
            try {
                dialogManager.progressDialog.show();
            } catch (WindowManager.BadTokenException e) {
                // Showing on a window whose token is gone throws BadTokenException, which is
                // logged instead of crashing.
                Log.e("WindowManagerBad ", e.toString());
            }
        }
    }

    public ShowProgressTask(DialogManager dialogManager, Activity activity, AdCallback callback) {
        this.dialogManager = dialogManager;
        this.activity = activity;
        this.callback = callback;
    }
}
