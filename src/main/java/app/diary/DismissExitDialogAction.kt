/*
 * Dismisses the fragment's exit dialog, if one exists, when invoked.
 */
package app.diary

internal class DismissExitDialogAction(private val fragment: WriteDiaryFragment) : () -> Unit {
    override fun invoke() {
        fragment.exitDialog?.dismiss()
    }
}
