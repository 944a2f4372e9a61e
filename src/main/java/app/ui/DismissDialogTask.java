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
            // The dialog is dismissed (a no-op when already dismissed elsewhere) and removed from
            // the registry. Exceptions are printed, not thrown.
            if (dialog != null) {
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
