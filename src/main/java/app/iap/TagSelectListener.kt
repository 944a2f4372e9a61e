/*
 * Opens the hashtag list for a tapped tag. The menu is closed and locked, then a HashtagFragment
 * for that tag's name is added as the root fragment.
 */
package app.iap

import app.diary.list.HashtagFragment
import app.model.type.ItemType
import app.tagview.TagNavView
import com.lorneza.dinotelites.MainActivity
import com.lorneza.dinotelites.model.Tag

class TagSelectListener(private val activity: MainActivity) : TagNavView.Listener() {
    override fun onTagClick(item: Tag) {
        activity.closeMenuAndLock()
        val hashtagFragment =
            HashtagFragment.newInstance(item.name, ItemType.TAG)
        activity.addRootFragment(hashtagFragment)
    }
}
