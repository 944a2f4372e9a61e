/*
 * Shows the fragment's backupDialog while the observed flag is true and dismisses it when the flag
 * is false.
 */
package app.backuprestore;

import android.app.Dialog;

import androidx.lifecycle.Observer;

public final class ProgressDialogObserver implements Observer {
    public final BackupRestoreFragment fragment;

    public ProgressDialogObserver(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BackupRestoreFragment backupRestoreFragment = this.fragment;
        // A null value throws on unboxing.
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            // With no dialog set, neither true nor false has any effect.
            Dialog dialog = backupRestoreFragment.backupDialog;
            if (dialog != null) {
                dialog.show();
                return;
            }
            return;
        }
        Dialog dialog2 = backupRestoreFragment.backupDialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
    }
}
