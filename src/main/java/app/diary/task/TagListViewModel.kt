package app.diary.task

import androidx.lifecycle.MutableLiveData

import app.data.seed.TagCountComparator
import app.support.Outlines
import ads.inflate.ScopedViewModel

import com.lorneza.dinotelites.model.Diary
import com.lorneza.dinotelites.model.History
import com.lorneza.dinotelites.model.Tag

import f.b.f_2
import f.b.h0
import f.b.m0
import f.b.x0.d_2

import io.realm.internal.ObservableCollection
import io.realm.internal.OsResults
import io.realm.internal.TableQuery
import io.realm.internal.core.DescriptorOrdering

/**
 * Holds the tag list and history for the tag screen and fills both as soon as it is constructed.
 */
class TagListViewModel : ScopedViewModel() {
    val histories: MutableLiveData<List<History>> = MutableLiveData()
    val tags: MutableLiveData<List<Tag>> = MutableLiveData()
    val isChecked: MutableLiveData<Boolean> = MutableLiveData(false)
    init {
        MutableLiveData(false)
        histories.m(ArrayList())
        tags.m(ArrayList())
        loadTags()
    }
    fun loadTags() {
        histories.m(sessionResources.loadHistory())
        val resources = sessionResources
        resources.realm.L()
        val realm = resources.realm
        realm.d()
        // Query for every stored Tag, built on the Realm internals
        val ordering = DescriptorOrdering()
        val query: TableQuery?
        if (!h0::class.java.isAssignableFrom(Tag::class.java)) {
            query = null
        } else {
            val table = realm.x.e(Tag::class.java).c
            val nativeWhere = table.nativeWhere(table.o)
            query = TableQuery(table.p, table, nativeWhere)
        }
        realm.d()
        realm.b()
        val sharedRealm = realm.s
        // When Tag is not an h0 subtype, query stays null here and this line throws
        // NullPointerException.
        query!!.a()
        val nativeResults = OsResults.nativeCreateResults(sharedRealm.nativePtr, query.p, ordering.o)
        val results = OsResults(sharedRealm, query.o, nativeResults)
        val tagResults = m0(realm, results, Tag::class.java)
        tagResults.o.d()
        val osResults = tagResults.r
        if (!osResults.s) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.o, false)
            val listener = d_2()
            // The flag is checked again before being set, so the listener is added at most once
            // per results object.
            if (!osResults.s) {
                osResults.s = true
                osResults.u.b(ObservableCollection.a(listener))
            }
        }
        val tagList = realm.b0(tagResults)
        // Count the diaries that carry each tag
        for (index in tagList.indices) {
            val tag = tagList[index]
            val countRealm = resources.realm
            val countQuery = Outlines.createQuery(countRealm, countRealm, Diary::class.java)
            countQuery.d("listTag.name", tagList[index].name, f_2.SENSITIVE)
            tag.count = countQuery.e().size
        }
        // The final order is the reverse of TagCountComparator's order.
        tags.m(tagList
                .sortedWith(TagCountComparator())
                .reversed())
    }
}
