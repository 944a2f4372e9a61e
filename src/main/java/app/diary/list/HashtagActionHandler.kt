/*
 * Routes diary row taps. A click shows an interstitial before opening the detail screen, and a
 * long click reuses the fragment's one remove dialog, bound to that row.
 */
package app.diary.list

import com.lorneza.dinotelites.model.Diary
import app.ui.adapter.DiaryAdapter

internal class HashtagActionHandler(private val fragment: HashtagFragment) : DiaryAdapter.DiaryClickListener {
    override fun onItemClick(diary: Diary, position: Int) {
        fragment.showInterstitial(OpenDetailCallback(fragment, diary))
    }

    override fun onItemLongClick(diary: Diary, position: Int) {
        fragment.position = position
        fragment.dialog?.show()
        fragment.dialog?.listener = HashtagRemoveCallback(fragment, position, diary)
    }

}
