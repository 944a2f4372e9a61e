/*
 * Dismisses the fragment's delete dialog, if one exists, when invoked.
 */
package app.diary

class DismissDialogAction(private val fragment: WriteDiaryFragment) : () -> Unit {
    override fun invoke() {
        fragment.deleteDialog?.dismiss()
    }
}
