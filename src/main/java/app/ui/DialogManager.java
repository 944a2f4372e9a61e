/*
 * Lazily created singleton that shows alert dialogs built from string resource ids and holds the
 * shared progress dialog.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogManager {
    public static DialogManager instance;
    /**
     * Null while no progress dialog exists; ShowProgressTask creates it, and DismissProgressTask
     * sets it back to null after dismissing it.
     */
    public ProgressDialog progressDialog;

    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    public void showAlertDialog(Activity activity, int messageId, int positiveBtnMsg, int negativeBtnMsg, boolean isCancelable, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // Nothing is shown for a null or finishing activity, because a dialog needs a live
        // activity window.
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setCancelable(isCancelable);
            alertDialog.setMessage(messageId);
            alertDialog.setPositiveButton(positiveBtnMsg, positiveListener);
            alertDialog.setNegativeButton(negativeBtnMsg, negativeListener);
            alertDialog.create().show();
        }
    }
}
