package app.backuprestore

import app.drive.DriveDeleteTask
import app.ui.adapter.DriveAdapter
import app.ui.dialog.RemoveDialog
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks

class RestoreEventListener(val f: BackupRestoreFragment) : DriveAdapter.DriveListener {

    override fun onDriveLongClick(position: Int, id: String) {
        // Ignore the tap entirely while clicks are not allowed.
        if (!f.isClickAllowed()) return

        f.loadingDialog?.show()
        val dialog = f.loadingDialog
        // Confirming the loading dialog deletes the drive entry with this id and position.
        dialog?.listener = DownloadDismissListener(
                f,
                id,
                position
        )
    }

    override fun onDriveClick(id: String) {
        if (!f.isClickAllowed()) return

        // The id must be set before show so the dialog displays this entry.
        f.restoreDialog?.inputText = id
        f.restoreDialog?.show()
    }

    class DownloadDismissListener(val f: BackupRestoreFragment, private val id: String
        , val position: Int) : RemoveDialog.OnRemoveListener {

        override fun onRemoveConfirm() {
            f.loadingDialog?.dismiss()
            f.showProgress()
            // With no driveHelper no task is created, so no success or failure listener is ever
            // registered.
            val task = f.driveHelper?.let { helper -> Tasks.call(helper.executor, DriveDeleteTask(helper, id)) }

            if (task != null) {
                val taskImpl = task
                val executor = TaskExecutors.MAIN_THREAD

                // Add a listener to handle task success
                taskImpl.addOnSuccessListener(
                        executor,
                        DeleteSuccessListener(
                                f,
                                position
                        )
                )

                // Add a listener to handle task failure
                taskImpl.addOnFailureListener(executor, DeleteFailListener(f))
            }
        }
    }
}
