/*
 * Runs after the interstitial step has finished. If the result is true it restarts the ad timer.
 * It then closes the remove dialog and pushes a detail fragment that receives the diary id under
 * KEY_ID_DIARY.
 */
package app.diary.list

import android.os.Bundle
import com.lorneza.dinotelites.model.Diary
import app.callback.ToggleCallback
import app.diary.DiaryDetailFragment

internal class OpenDetailCallback(private val fragment: HashtagFragment, private val diary: Diary) : ToggleCallback {
    override fun onToggled(result: Boolean) {
        if (result) {
            fragment.restartAdTimer()
        }
        if (fragment.dialog != null) {
            fragment.dialog?.dismiss()
        }
        val id = diary.id
        val detailFragment = DiaryDetailFragment()
        val bundle = Bundle()
        bundle.putLong("KEY_ID_DIARY", id)
        detailFragment.arguments = bundle
        fragment.addFragmentToBackStack(detailFragment)
    }

}
