/*
 * Observes the signed-in flag and sets the backup-now view's alpha through the fragment's binding.
 */
package app.backuprestore;

import androidx.lifecycle.Observer;

import app.databinding.FragmentBackupRestoreNewBinding;

/**
 * Half opacity while signed out, full opacity once signedIn is true.
 */
public final class LoginAlphaObserver implements Observer {
    public final BackupRestoreFragment fragment;

    public LoginAlphaObserver(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BackupRestoreFragment backupRestoreFragment = this.fragment;
        // The value is cast and unboxed, so a null posted to the observed data throws
        // NullPointerException.
        Boolean bool = (Boolean) obj;
        // Only alpha changes, so the view keeps receiving clicks while it is dimmed.
        if (bool.booleanValue()) {
            ((FragmentBackupRestoreNewBinding) backupRestoreFragment.getBinding()).tvBackupNow.setAlpha(1.0f);
        } else {
            ((FragmentBackupRestoreNewBinding) backupRestoreFragment.getBinding()).tvBackupNow.setAlpha(0.5f);
        }
    }
}
