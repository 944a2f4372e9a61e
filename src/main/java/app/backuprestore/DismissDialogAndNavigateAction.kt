/*
 * Dismisses the owner's lock dialog, if any, then pushes a fresh LockAppFragment onto the back
 * stack.
 */
package app.backuprestore

import app.security.lock.LockAppFragment

internal class DismissDialogAndNavigateAction(private val owner: BackupRestoreFragment) :
    Function0<Unit> {
    override fun invoke() {
        owner.lockDialog?.dismiss()
        owner.addFragmentToBackStack(LockAppFragment())
    }
}
