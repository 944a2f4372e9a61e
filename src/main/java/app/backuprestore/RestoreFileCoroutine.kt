package app.backuprestore

import app.drive.DriveDownloadTask
import ads.facebook.j_2
import com.firemobile.writediary.notes.lite.R
import app.ui.p_2
import e.b.b.a.a
import ads.internal.la0
import e.i.b.d.l.c0
import e.i.b.d.l.i_2
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import java.io.File

suspend fun restoreFileCoroutine(fragment: BackupRestoreFragment, fileId: String){
    // The whole download setup is limited to 60000 ms (60 seconds).
    withTimeout(timeMillis = 60000) {
        try{
            p_2.d(fragment.logTag, "start download file with id = $fileId")
            j_2.c(fragment.picTempPath)
            val file = File(fragment.picTempPath, "DinotesLiteBackupTemp.zip")
            // A null driveHelper skips the download, leaving no success or failure listener.
            val task = fragment.driveHelper?.let { helper -> la0.b(helper.executor, DriveDownloadTask(helper, file, fileId)) }

            if (task != null) {
                val taskImpl = task as c0
                val executor = i_2.a

                // Add a listener to handle task success
                taskImpl.f(executor, RestoreSuccessListener(fragment))

                // Add a listener to handle task fail
                taskImpl.d(executor, NetworkErrorListener(fragment))
            }
        } catch (e: TimeoutCancellationException) {
            fragment.showInterstitialAd()
            j_2.J(R.string.message_network_not_available)

            // Must build the same path and name as the download target above.
            val file = File(fragment.picTempPath, "DinotesLiteBackupTemp.zip")
            file.let { f: File ->
                if (f.exists()) {
                    a.C(f, "remove file ok ", "REMOVE")
                }
            }
        }
    }
}
