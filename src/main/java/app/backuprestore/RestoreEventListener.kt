/*
 * Handles taps on drive list entries. A tap fills the restore dialog with the entry's id and shows
 * it. A long tap shows the remove dialog and wires its confirmation to a delete. The delete runs
 * DriveDeleteTask on the drive helper's executor and reports back to the fragment on the main
 * thread, passing the list position on success.
 */
package app.backuprestore

import app.drive.DriveDeleteTask
import app.ui.adapter.DriveAdapter
import app.ui.dialog.RemoveDialog
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks

class RestoreEventListener(val fragment: BackupRestoreFragment) : DriveAdapter.DriveListener {

    override fun onDriveLongClick(position: Int, id: String) {
        // Both click handlers return without acting while the fragment disallows clicks.
        if (!fragment.isClickAllowed()) return

        fragment.removeDialog?.show()
        val dialog = fragment.removeDialog
        // Confirming the remove dialog deletes the drive entry with this id and position.
        dialog?.listener = DeleteConfirmListener(
                fragment,
                id,
                position
        )
    }

    override fun onDriveClick(id: String) {
        if (!fragment.isClickAllowed()) return

        // The restore dialog receives the drive file id as its input before it is shown.
        fragment.restoreDialog?.inputText = id
        fragment.restoreDialog?.show()
    }

    class DeleteConfirmListener(val fragment: BackupRestoreFragment, private val id: String
        , val position: Int) : RemoveDialog.OnRemoveListener {

        override fun onRemoveConfirm() {
            fragment.removeDialog?.dismiss()
            fragment.showProgress()
            // The task is null when the fragment has no drive helper, and then no listeners are
            // attached.
            val task = fragment.driveHelper?.let { helper -> Tasks.call(helper.executor, DriveDeleteTask(helper, id)) }

            if (task != null) {
                // Listeners run on the main thread so they can update the fragment's UI.
                val executor = TaskExecutors.MAIN_THREAD

                // Add a listener to handle task success
                task.addOnSuccessListener(
                        executor,
                        DeleteSuccessListener(
                                fragment,
                                position
                        )
                )

                // Add a listener to handle task failure
                task.addOnFailureListener(executor, DeleteFailListener(fragment))
            }
        }
    }
}
