package app.backuprestore;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Every backup failure goes to the fragment's onBackupFailed, whatever the exception.
 */
public final class BackupFailureListener implements OnFailureListener {
    public final BackupRestoreFragment fragment;

    public BackupFailureListener(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.fragment.onBackupFailed();
    }
}
