/*
 * Runs after a Drive file is deleted. It removes the matching row from the adapter's own list,
 * tells the adapter that one item went away, hides progress and shows the success toast.
 */
package app.backuprestore;

import com.firemobile.writediary.notes.lite.R;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Objects;

import ads.facebook.AppUtils;
import app.model.GoogleDrive;
import app.ui.adapter.DriveAdapter;

public final class DeleteSuccessListener implements OnSuccessListener {
    public final BackupRestoreFragment fragment;
    /**
     * Index of the deleted item in the adapter's drives list. It must still be in range when the
     * success arrives, or remove throws IndexOutOfBoundsException.
     */
    public final int position;

    public DeleteSuccessListener(BackupRestoreFragment backupRestoreFragment, int position) {
        this.fragment = backupRestoreFragment;
        this.position = position;
    }

    @Override
    public final void onSuccess(Object obj) {
        BackupRestoreFragment backupRestoreFragment = this.fragment;
        int position = this.position;
        DriveAdapter backupAdapter = backupRestoreFragment.backupAdapter;
        if (backupAdapter != null) {
            ArrayList<GoogleDrive> drives = backupAdapter.drives;
            Objects.requireNonNull(drives);
            drives.remove(position);
            // A range of one at position, so with position 2 the rows from index 3 on shift up by
            // one without a full redraw.
            backupAdapter.notifyItemRangeRemoved(position, 1);
        }
        backupRestoreFragment.dismissProgress();
        AppUtils.showToastRes(R.string.toast_delete_file_success);
    }
}
