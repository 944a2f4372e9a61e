/*
 * Deletes each existing file listed in the view model's unsavedImagePaths, logging whether each
 * delete succeeded; missing paths are skipped.
 */
package app.diary.task

import android.util.Log

import java.io.File

class DeleteUnsavedImagesJob(private val viewModel: WriteDiaryViewModel) {
    fun run() {
        for (index in viewModel.unsavedImagePaths.indices) {
            val file = File(viewModel.unsavedImagePaths[index])
            if (file.exists()) {
                Log.d("REMOVE", "remove file ok " + file.delete())
            }
        }
    }
}
