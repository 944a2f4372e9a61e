/*
 * Handles taps and long presses on diary rows, closing the side menu first. A tap passes through
 * the interstitial callback, dismisses the shared confirm dialog and opens DiaryDetailFragment
 * with the diary id in its arguments. A long press stores the row index, shows the shared
 * RemoveDialog and gives it a listener. On confirm, that listener removes the row, deletes the
 * diary in a Realm transaction and switches the empty-state view.
 */
package app.home.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.callback.ToggleCallback
import app.ui.adapter.DiaryAdapter
import app.ui.dialog.RemoveDialog
import app.diary.DiaryDetailFragment
import app.diary.task.DeleteDiaryTask
import com.lorneza.dinotelites.MainActivity
import com.lorneza.dinotelites.model.Diary

class DiaryAdapterListener(val homeFragment: HomeFragment) : DiaryAdapter.DiaryClickListener {
    override fun onItemClick(diary: Diary, pos: Int) {
        (homeFragment.activity as MainActivity).closeMenu()
        homeFragment.showInterstitial(object : ToggleCallback {
            override fun onToggled(isOn: Boolean) {
                if (isOn) homeFragment.restartAdTimer()
                homeFragment.confirmDialog?.dismiss()
                val idDiary = diary.id
                val fragment: Fragment = DiaryDetailFragment()
                val bundle = Bundle()
                bundle.putLong("KEY_ID_DIARY", idDiary)
                fragment.arguments = bundle
                homeFragment.addFragmentToBackStack(fragment)
            }
        })
    }

    override fun onItemLongClick(diary: Diary, pos: Int) {
        (homeFragment.activity as MainActivity).closeMenu()
        homeFragment.pendingPosition = pos
        homeFragment.confirmDialog?.show()
        // The listener is replaced on every long press, so a confirm always acts on the diary and
        // pos captured by the latest press.
        homeFragment.confirmDialog?.listener = object : RemoveDialog.OnRemoveListener {
            override fun onRemoveConfirm() {
                homeFragment.diaryDeleted = true
                // The row leaves the adapter first, then the diary is deleted from the database.
                homeFragment.diaryAdapter?.removeItem(pos) // update RecyclerView
                val viewModel = homeFragment.viewModel
                viewModel.sessionResources.realm.executeTransaction(DeleteDiaryTask(viewModel.diaries, diary.id)) // update local database
                // update UI indicator
                val size = homeFragment.diaryAdapter?.diaries?.size
                homeFragment.mBinding.apply {
                    // Zero rows left shows llHomeEmpty: deleting the only diary drops size from 1
                    // to 0 and shows it, and any positive size hides it.
                    if (size!! > 0) homeFragment.hideView(llHomeEmpty) else homeFragment.showView(llHomeEmpty)
                }
            }
        }
    }
}
