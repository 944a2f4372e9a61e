/*
 * Login-dialog confirm handler that pushes BackupRestoreFragment, then dismisses the dialog.
 */
package app.security.lock

import app.backuprestore.BackupRestoreFragment

class OpenLoginAction( private val fragment: LockAppFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.addFragmentToBackStack(BackupRestoreFragment())
        fragment.loginDialog?.dismiss()
    }
}
