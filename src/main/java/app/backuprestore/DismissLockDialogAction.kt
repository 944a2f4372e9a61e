/*
 * Dismisses the owning fragment's lock dialog; does nothing when none is set.
 */
package app.backuprestore

internal class DismissLockDialogAction(private val owner: BackupRestoreFragment) :
    Function0<Unit> {
    override fun invoke() {
        owner.lockDialog?.dismiss()
    }
}
