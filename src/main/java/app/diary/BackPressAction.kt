/*
 * Dismisses the exit dialog if shown, sets the global editorCanClose flag, then triggers the
 * activity's back press.
 */
package app.diary

import com.lorneza.dinotelites.base.GlobalApp

class BackPressAction(private val fragment: WriteDiaryFragment) : () -> Unit {
    override fun invoke() {
        fragment.exitDialog?.dismiss()
        GlobalApp.instance.editorCanClose = true
        fragment.requireActivity().onBackPressed()
    }
}
