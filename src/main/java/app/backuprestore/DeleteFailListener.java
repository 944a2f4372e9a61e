package app.backuprestore;

import com.firemobile.writediary.notes.lite.R;
import com.google.android.gms.tasks.OnFailureListener;

import ads.facebook.AppUtils;
import ads.inflate.BaseBindingFragment;

/**
 * After a failed Drive delete the list is left untouched. It calls dismissProgress and shows
 * the failure toast.
 */
public final class DeleteFailListener implements OnFailureListener {
    public final BackupRestoreFragment fragment;

    public DeleteFailListener(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        BaseBindingFragment baseBindingFragment = this.fragment;
        baseBindingFragment.dismissProgress();
        AppUtils.showToastRes(R.string.toast_delete_file_fail);
    }
}
