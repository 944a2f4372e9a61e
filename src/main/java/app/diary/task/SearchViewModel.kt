/*
 * Runs diary searches against Realm and records text searches as history. Callers set query and
 * searchType, then call search. It filters Diary by the favourite flag, by exact tag name, or by
 * substring in tag, body or title. It then sorts by the session's fields and publishes a detached
 * copy of the matches. Errors are only printed, which leaves results unchanged.
 */
package app.diary.task

import androidx.lifecycle.MutableLiveData

import com.lorneza.dinotelites.model.Diary
import com.lorneza.dinotelites.model.History
import com.lorneza.dinotelites.model.Tag

import app.model.type.ItemType

import io.realm.Case
import io.realm.Realm

import ads.inflate.ScopedViewModel

class SearchViewModel : ScopedViewModel() {
    var results: MutableLiveData<List<Diary>> = MutableLiveData()

    var query: String = ""

    var searchType = ItemType.DIARY

    fun search() {
        try {
            val realm: Realm = sessionResources.realm
            val realmQuery = realm.where(Diary::class.java)

            // FAVORITE ignores query entirely. TAG matches whole tag names regardless of case, so
            // "work" finds Work but not Workout. Every other type falls through to the broad
            // substring search.
            when (searchType) {
                ItemType.FAVORITE ->
                    realmQuery.equalTo(Diary::favorite.name, true)

                ItemType.TAG ->
                    realmQuery.equalTo("${Diary::listTag.name}.${Tag::name.name}",
                            query.toLowerCase(), Case.INSENSITIVE)

                else ->
                    realmQuery.beginGroup()
                            .contains(Diary::listTag.name + "." + Tag::name.name,
                                    query.toLowerCase(), Case.INSENSITIVE)
                            .or()
                            .contains(Diary::body.name,
                                    query.toLowerCase(), Case.INSENSITIVE)
                            .or()
                            .contains(Diary::title.name,
                                    query.toLowerCase(), Case.INSENSITIVE)
                            .endGroup()
            }
            realmQuery.sort(
                    sessionResources.sortFields,
                    sessionResources.sortOrders
            )

            val objects = realmQuery.findAll()
            // Detached copies stay usable after the Realm closes. Setting value requires the main
            // thread.
            results.value = realm.copyFromRealm(objects)

            // remember the search term, or refresh the existing entry
            if (searchType == ItemType.DIARY) {
                // Only DIARY searches touch history. The lookup ignores case, so searching "Cats"
                // after "cats" updates the one existing entry instead of adding another.
                val objects = realm.where(History::class.java)
                        .equalTo(History::content.name, query.toLowerCase(), Case.INSENSITIVE)

                val history = objects.findFirst()
                if (history == null) {
                    // Both history writes run inside the same try, so a failed write is only
                    // printed and the results already published stay in place.
                    realm.executeTransaction(CreateHistoryTask(realm, this))
                } else {
                    realm.executeTransaction(SaveHistoryTask(history))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
