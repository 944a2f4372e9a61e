package app.backuprestore;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Every restore failure goes to the fragment's onBackupFailed, whatever the exception.
 */
public final class RestoreErrorListener implements OnFailureListener {
    public final BackupRestoreFragment fragment;

    public RestoreErrorListener(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.fragment.onBackupFailed();
    }
}
