/*
 * Loads all tags with each one's diary count, plus history, into LiveData; loadTags runs from the
 * constructor and may be called again to refresh. Tags are copied out of Realm, so setting count
 * changes only detached objects.
 */
package app.diary.task

import androidx.lifecycle.MutableLiveData

import app.data.seed.TagCountComparator
import ads.inflate.ScopedViewModel

import com.lorneza.dinotelites.model.Diary
import com.lorneza.dinotelites.model.History
import com.lorneza.dinotelites.model.Tag

import io.realm.Case

class TagListViewModel : ScopedViewModel() {
    val histories: MutableLiveData<List<History>> = MutableLiveData()
    val tags: MutableLiveData<List<Tag>> = MutableLiveData()
    val isExpanded: MutableLiveData<Boolean> = MutableLiveData(false)
    init {
        histories.value = ArrayList()
        tags.value = ArrayList()
        loadTags()
    }
    fun loadTags() {
        histories.value = sessionResources.loadHistory()
        val resources = sessionResources
        val realm = resources.realm
        // Every stored Tag, as detached copies
        val tagList = realm.copyFromRealm(realm.where(Tag::class.java).findAll())
        // Count the diaries that carry each tag
        for (index in tagList.indices) {
            val tag = tagList[index]
            val countRealm = resources.realm
            val countQuery = countRealm.where(Diary::class.java)
            // Case-sensitive match through a link: a diary counts when any tag in its listTag is
            // named exactly this, so 'Work' and 'work' are counted apart.
            countQuery.equalTo("listTag.name", tagList[index].name, Case.SENSITIVE)
            tag.count = countQuery.findAll().size
        }
        // Final order is the reverse of TagCountComparator's order.
        tags.value = (tagList
                .sortedWith(TagCountComparator())
                .reversed())
    }
}
