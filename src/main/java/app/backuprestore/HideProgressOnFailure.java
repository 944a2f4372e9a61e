package app.backuprestore;

import com.google.android.gms.tasks.OnFailureListener;

import ads.inflate.BaseBindingFragment;

/**
 * On any failure it only calls dismissProgress. The exception is neither logged nor shown.
 */
public final class HideProgressOnFailure implements OnFailureListener {
    public final BackupRestoreFragment fragment;

    public HideProgressOnFailure(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        BaseBindingFragment baseBindingFragment = this.fragment;
        baseBindingFragment.dismissProgress();
    }
}
