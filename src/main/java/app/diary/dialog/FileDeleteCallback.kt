/*
 * Runs when the user confirms a delete in the export list: it drops the row, shows the empty-state
 * view once no rows remain, then deletes the backing file.
 */
package app.diary.dialog

import android.view.View
import app.model.FileExportModel
import app.ui.dialog.DeleteFileDialog
import java.io.File

internal class FileDeleteCallback(
    private val fragment: ExportFilesFragment,
    private val position: Int,
    private val model: FileExportModel
) : DeleteFileDialog.DeleteFileListener {
    override fun onDeleteConfirmed() {
        fragment.adapter!!.removeItem(fragment.fileItems, position)
        fragment.mBinding.llNoFileExport.visibility = if (fragment.fileItems.size > 0) View.GONE else View.VISIBLE
        fragment.activity!!
        // The row is removed even when the file is already gone; exists() only guards the delete
        // call.
        val file = File(model.path)
        if (file.exists()) {
            file.delete()
        }
    }

}
