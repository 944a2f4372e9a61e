package app.ui;

import androidx.appcompat.app.AlertDialog;

public class DismissDialogTask implements Runnable {
    public final AlertDialog dialog;

    public DismissDialogTask(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            // Only a dialog that is still showing is dismissed and removed from the registry; one
            // dismissed elsewhere stays listed. Exceptions are printed, not thrown.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                if (DialogRegistry.dialogs != null && DialogRegistry.dialogs.size() > 0) {
                    DialogRegistry.dialogs.remove(this.dialog);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
