/*
 * Turns a Drive file-list result into the fragment's backupItems. It clears the list and adds one
 * GoogleDrive per Drive file, carrying its id, name, size and creation time. The first item's
 * creation time is saved as last_backup, then the adapter is redrawn.
 */
package app.backuprestore;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import ads.facebook.AppUtils;
import app.model.GoogleDrive;

public final class DriveFileListListener implements OnSuccessListener {
    public final BackupRestoreFragment fragment;

    public DriveFileListListener(BackupRestoreFragment backupRestoreFragment) {
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        try {
            BackupRestoreFragment backupRestoreFragment = this.fragment;
            FileList fileList = (FileList) obj;
            // Clearing first makes a reload replace the old rows instead of appending duplicates.
            backupRestoreFragment.backupItems.clear();
            Iterator it = fileList.getFiles().iterator();
            while (it.hasNext()) {
                File driveFile = (File) it.next();
                ArrayList<GoogleDrive> backupItems = backupRestoreFragment.backupItems;
                String id = driveFile.getId();
                String name = driveFile.getName();
                DateTime createdTime = driveFile.getCreatedTime();
                // size is unboxed with longValue below, so a file whose size came back null throws
                // NullPointerException.
                Long size = driveFile.getSize();
                backupItems.add(new GoogleDrive(id, name, null, size.longValue(), createdTime));
            }
            // Only the first item counts as the latest backup, so the order of the Drive listing
            // decides which time is saved.
            if (backupRestoreFragment.backupItems.size() > 0) {
                DateTime lastCreatedTime = backupRestoreFragment.backupItems.get(0).getCreatedTime();
                // A null createdTime makes date null, and requireNonNull then throws, so
                // last_backup is never written from a missing time.
                String date = lastCreatedTime == null ? null : lastCreatedTime.toStringRfc3339();
                Objects.requireNonNull(date);
                // Stores Date.toString() output in the default zone, not the original Drive
                // timestamp string; the instant comes from the DateTime, whatever zone its text has.
                String lastBackup = new Date(lastCreatedTime.getValue()).toString();
                AppUtils.putString("last_backup", lastBackup);
            }
            RecyclerView.Adapter backupAdapter = backupRestoreFragment.backupAdapter;
            if (backupAdapter != null) {
                backupAdapter.notifyDataSetChanged();
            }
        } catch (Throwable thrown) {
            // Any failure propagates unchecked to the caller.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
