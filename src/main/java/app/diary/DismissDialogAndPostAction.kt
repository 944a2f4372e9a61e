package app.diary

import app.model.ValueHolder

class DismissDialogAndPostAction(private val fragment: WriteDiaryFragment) : () -> Unit {
    override fun invoke() {
        // The dialog is dismissed first, then the diary is deleted and ValueHolder(7) is posted.
        fragment.deleteDialog?.dismiss()
        fragment.viewModel.deleteDiary()
        n.a.a.c_2.b().f(ValueHolder(7))
    }
}
