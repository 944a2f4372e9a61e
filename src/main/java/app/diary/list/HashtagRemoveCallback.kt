/*
 * Runs when a removal is confirmed. It drops the diary from the adapter, then deletes it from
 * Realm in a transaction. It then chooses the empty-state view by the number of diaries left in
 * the adapter.
 */
package app.diary.list

import com.lorneza.dinotelites.model.Diary
import app.diary.task.DeleteDiaryTask
import app.ui.Logger
import app.ui.dialog.RemoveDialog

internal class HashtagRemoveCallback(
    private val fragment: HashtagFragment,
    private val position: Int,
    private val diary: Diary
) : RemoveDialog.OnRemoveListener {
    override fun onRemoveConfirm() {
        fragment.dataChanged = true
        Logger.errorLog(fragment.logTag, "onClickRemoveDiary: ")
        if (fragment.adapter != null) {
            // The adapter is updated before the database, so the row disappears at once.
            fragment.adapter!!.removeItem(position)
        }
        val searchViewModel = fragment.viewModel
        val id = diary.id
        searchViewModel.sessionResources.realm.executeTransaction((DeleteDiaryTask(searchViewModel.results, id)))
        // For example, if the last diary is removed, the size becomes 0 and the empty-state view
        // is shown.
        if ((if (fragment.adapter != null) fragment.adapter!!.diaries.size else null)!! > 0) {
            fragment.hideView(fragment.binding!!.llHashtagEmpty)
        } else {
            fragment.showView(fragment.binding!!.llHashtagEmpty)
        }
    }

}
