/*
 * Handles the restore dialog's buttons. Both dismiss the dialog first. The right button runs
 * handleUpdateFile. The left button shows progress, then starts restoreFileCoroutine for the given
 * id on the view model's main dispatcher.
 */
package app.backuprestore

import app.ui.dialog.MessageDialog
import kotlinx.coroutines.launch

internal class RestoreDialogListener(private val owner: BackupRestoreFragment) : MessageDialog.MessageListener {
    override fun onRightClick() {
        owner.restoreDialog?.dismiss()
        owner.handleUpdateFile()
    }

    override fun onLeftClick(id: String) {
        owner.restoreDialog?.dismiss()
        owner.showProgress()
        owner.viewModel.scope.launch(
            owner.viewModel.mainDispatcher
        ) { restoreFileCoroutine(owner, id) }
    }
}
