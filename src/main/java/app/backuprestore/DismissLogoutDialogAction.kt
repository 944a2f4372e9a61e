/*
 * Dismisses the owning fragment's logout dialog; a null dialog is skipped.
 */
package app.backuprestore

internal class DismissLogoutDialogAction(private val owner: BackupRestoreFragment) :
    Function0<Unit> {
    override fun invoke() {
        owner.logoutDialog?.dismiss()
    }
}
