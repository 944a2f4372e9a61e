/*
 * Dismisses the delete dialog, refreshes the view model's data, then posts a ValueHolder(7) event
 * on the default EventBus.
 */
package app.diary

import app.model.ValueHolder
import org.greenrobot.eventbus.EventBus

class DismissDialogAndPostAction(private val fragment: WriteDiaryFragment) : () -> Unit {
    override fun invoke() {
        fragment.deleteDialog?.dismiss()
        fragment.viewModel.refreshData()
        EventBus.getDefault().post(ValueHolder(7))
    }
}
