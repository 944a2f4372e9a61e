/*
 * Handles the three row actions in the export file list. Opening and sharing both turn the row's
 * path into a content URI through FileProvider, so the receiving app gets temporary read access.
 * Deleting is split in two: this class records the row and shows a confirm dialog, and
 * FileDeleteCallback does the removal once the user confirms.
 */
package app.diary.dialog

import android.content.Intent
import androidx.core.content.FileProvider
import app.model.FileExportModel
import app.ui.adapter.FileExportAdapter
import app.ui.dialog.DeleteFileDialog
import java.io.File

internal class FileExportHandler(private val fragment: ExportFilesFragment) : FileExportAdapter.FileActionListener {

    override fun onFileClick(fileExportModel: FileExportModel, position: Int) {
        val file = File(fileExportModel.path)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.type = "*/*"
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        val uri = FileProvider.getUriForFile(fragment.activity!!, "com.lorneza.dinotelites.fileprovider", file)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK lets the viewer start in its own task, separate from this activity's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = uri

        // Bắt đầu hoạt động để mở file
        fragment.startActivity(Intent.createChooser(intent, "Open with"))
    }

    override fun onDeleteClick(fileExportModel: FileExportModel, position: Int) {
        // The position is read when the dialog opens, so the callback removes that index even if
        // the list changes before the user confirms.
        fragment.pendingIndex = position
        val dialog = DeleteFileDialog(fragment.activity!!)
        dialog.listener = FileDeleteCallback(fragment, position, fileExportModel)
        dialog.show()
    }

    override fun onShareClick(fileExportModel: FileExportModel, position: Int) {
        val indexOf = fileExportModel.path.indexOf(".")
        val extension = if (indexOf >= 0) fileExportModel.path.substring(indexOf + 1) else "text"
        val context = fragment.activity!!
        val path = fileExportModel.path
        val intent = Intent(Intent.ACTION_SEND)
        val file = File(path)
        // A file that no longer exists is skipped without any message, and no chooser appears.
        if (file.exists()) {
            intent.type = "*/*"
            val uri = FileProvider.getUriForFile(context, "com.lorneza.dinotelites.fileprovider", file)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
            intent.putExtra(Intent.EXTRA_TEXT, "Sharing File...")
            context.startActivity(Intent.createChooser(intent, "Share File"))
        }
    }

}
