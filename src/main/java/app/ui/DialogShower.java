/*
 * Scheduler callback that shows a prepared alert dialog only while its activity is neither
 * finishing nor destroyed, then dims what is behind it.
 */
package app.ui;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public final class DialogShower implements Scheduler.Callback {
    public final Activity activity;
    public final AlertDialog dialog;

    @Override
    public final void onComplete() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
            dialog.getWindow().setDimAmount(0.45f);
            // Registered so that DismissDialogTask can later remove it from the shared list.
            DialogRegistry.dialogs.add(dialog);
        }
    }

    public DialogShower(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
