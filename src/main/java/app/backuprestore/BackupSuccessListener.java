/*
 * Runs after a Drive backup succeeds. It dismisses the backup dialog if one exists, shows the
 * success toast and deletes the local backup file. It then asks the fragment to list the Drive
 * backups again and records a BACKUP_DRIVE action.
 */
package app.backuprestore;

import android.app.Dialog;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.firemobile.writediary.notes.lite.R;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;

import ads.facebook.AppUtils;
import app.model.type.ActionType;

public final class BackupSuccessListener implements OnSuccessListener {
    public final BackupRestoreFragment fragment;

    public BackupSuccessListener(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        BackupRestoreFragment backupRestoreFragment = this.fragment;
        Dialog dialog = backupRestoreFragment.backupDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        AppUtils.showToastRes(R.string.backup_success);
        // backupFile is used without a null check, so the fragment must have set it before the
        // upload finishes.
        File file = backupRestoreFragment.backupFile;
        if (file.exists()) {
            Log.d("REMOVE", "remove file ok " + file.delete());
        }
        // The notifyDataSetChanged below redraws whatever backupItems holds when this line
        // returns.
        backupRestoreFragment.listDriveBackups();
        RecyclerView.Adapter backupAdapter = backupRestoreFragment.backupAdapter;
        if (backupAdapter != null) {
            backupAdapter.notifyDataSetChanged();
        }
        backupRestoreFragment.trackAction(ActionType.BACKUP_DRIVE, null);
    }
}
