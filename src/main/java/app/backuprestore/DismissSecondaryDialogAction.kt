package app.backuprestore

/**
 * Closes logoutDialog; a null dialog is skipped.
 */
internal class DismissSecondaryDialogAction(private val owner: BackupRestoreFragment) :
    Function0<Unit> {
    override fun invoke() {
        owner.logoutDialog?.dismiss()
    }
}
