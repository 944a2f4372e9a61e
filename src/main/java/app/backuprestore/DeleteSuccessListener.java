package app.backuprestore;

import com.firemobile.writediary.notes.lite.R;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Objects;

import ads.facebook.AppUtils;
import app.model.GoogleDrive;
import app.ui.adapter.DriveAdapter;

/**
 * Removes one backup row once Drive confirms the delete.
 */
public final class DeleteSuccessListener implements OnSuccessListener {
    public final BackupRestoreFragment fragment;
    public final int position;

    public DeleteSuccessListener(BackupRestoreFragment backupRestoreFragment, int i2) {
        this.fragment = backupRestoreFragment;
        this.position = i2;
    }

    @Override
    public final void onSuccess(Object obj) {
        BackupRestoreFragment backupRestoreFragment = this.fragment;
        int i2 = this.position;
        DriveAdapter backupAdapter = backupRestoreFragment.backupAdapter;
        if (backupAdapter != null) {
            ArrayList<GoogleDrive> arrayList = backupAdapter.drives;
            Objects.requireNonNull(arrayList);
            // position must still point at the same entry. A shifted list removes the wrong row or
            // throws out of range.
            arrayList.remove(i2);
            backupAdapter.notifyItemRangeRemoved(i2, 1);
        }
        backupRestoreFragment.dismissProgress();
        AppUtils.showToastRes(R.string.toast_delete_file_success);
    }
}
