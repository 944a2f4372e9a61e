/*
 * Downloads a Drive file by id into a fixed temp zip under the fragment's picture temp path.
 * Success goes to the restore listener and failure to the network-error listener, both on the main
 * thread. The setup runs under a 60-second timeout. If the timeout fires, progress is dismissed, a
 * network-unavailable message is shown and any existing temp zip is deleted.
 */
package app.backuprestore

import app.drive.DriveDownloadTask
import ads.facebook.AppUtils
import com.firemobile.writediary.notes.lite.R
import app.ui.Logger
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import java.io.File

suspend fun restoreFileCoroutine(fragment: BackupRestoreFragment, fileId: String){
    // 60000 ms is 60 seconds; when it runs out, TimeoutCancellationException is thrown inside the
    // block and caught below.
    withTimeout(timeMillis = 60000) {
        try{
            Logger.debugLog(fragment.logTag, "start download file with id = $fileId")
            // The temp directory must exist before the download writes the zip into it.
            AppUtils.ensureDirectory(fragment.picTempPath)
            val file = File(fragment.picTempPath, "DinotesLiteBackupTemp.zip")
            val task = fragment.driveHelper?.let { helper -> Tasks.call(helper.executor, DriveDownloadTask(helper, file, fileId)) }

            if (task != null) {
                val executor = TaskExecutors.MAIN_THREAD

                // Add a listener to handle task success
                task.addOnSuccessListener(executor, RestoreSuccessListener(fragment))

                // Add a listener to handle task fail
                task.addOnFailureListener(executor, NetworkErrorListener(fragment))
            }
        } catch (e: TimeoutCancellationException) {
            fragment.dismissProgress()
            AppUtils.showToastRes(R.string.message_network_not_available)

            // The same path as the download target is rebuilt so the leftover file can be found.
            val file = File(fragment.picTempPath, "DinotesLiteBackupTemp.zip")
            file.let { f: File ->
                if (f.exists()) {
                    Logger.taggedInfoLog("REMOVE", "remove file ok " + f.delete())
                }
            }
        }
    }
}
